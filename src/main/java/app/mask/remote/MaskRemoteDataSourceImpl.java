/*
 * Implements MaskInfoContract on top of BaseApiManager by holding a nullable MaskInfoApi and a
 * nullable AuthHeaderProvider. The constructor sets both once as public final fields, and the
 * class adds no request methods of its own.
 */
package app.mask.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import app.reminders.MaskInfoContract;

import com.philips.respironics.maskinfo.MaskInfoApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MaskRemoteDataSourceImpl extends BaseApiManager implements MaskInfoContract {

    @Nullable
    public final AuthHeaderProvider view;
    @Nullable
    public final MaskInfoApi maskInfoApi;

    public MaskRemoteDataSourceImpl(
            @NonNull final CoroutineDispatcher component,
            @Nullable final MaskInfoApi maskInfoApi,
            @Nullable final AuthHeaderProvider view) {
        this.maskInfoApi= maskInfoApi;
        this.view=view;

    }
}
