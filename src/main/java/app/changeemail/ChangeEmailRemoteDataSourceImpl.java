/*
 * Implements ChangeEmailRepository on top of BaseApiManager by keeping the change-email API and
 * the auth header provider passed to the constructor, both as public fields.
 */
package app.changeemail;

import androidx.compose.ui.platform.AuthHeaderProvider;

import com.philips.respironics.changecontactemail.ChangeEmailAPI;

import api.error.BaseApiManager;
import kotlin.jvm.internal.Intrinsics;
import app.preferences.AppPreferences;
import repository.ChangeEmailRepository;

public final class ChangeEmailRemoteDataSourceImpl extends BaseApiManager implements ChangeEmailRepository {

    public ChangeEmailAPI changeEmailApi;
    public final AuthHeaderProvider viewOwner;

    public ChangeEmailRemoteDataSourceImpl(
            ChangeEmailAPI changeEmailApi,
            AppPreferences sharedPreferencesHelper,
            AuthHeaderProvider viewOwner) {
        // A null preferences helper throws here, before any field is set; the API and the provider
        // are stored as given.
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.changeEmailApi = changeEmailApi;
        this.viewOwner = viewOwner;
    }
}
