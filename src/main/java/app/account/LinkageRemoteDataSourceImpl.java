/*
 * Holds the linkage API, the auth header provider and the app preferences for the linkage remote
 * source, as a LinkageServiceHolder built on BaseApiManager.
 */
package app.account;

import androidx.compose.ui.platform.AuthHeaderProvider;

import com.philips.respironics.account.linkage.LinkageApi;

import api.error.BaseApiManager;

import app.preferences.AppPreferences;

public final class LinkageRemoteDataSourceImpl extends BaseApiManager implements LinkageServiceHolder {

    public final LinkageApi api;
    public final AuthHeaderProvider host;
    /**
     * Named linkageHelper, but it holds the AppPreferences passed in as helper; like the other
     * fields it is final and set once.
     */
    public final AppPreferences linkageHelper;

    public LinkageRemoteDataSourceImpl(LinkageApi api, AuthHeaderProvider host, AppPreferences helper) {
        this.api = api;
        this.host = host;
        this.linkageHelper = helper;
    }
}
