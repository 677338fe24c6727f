/*
 * Holds the dependencies for device-friendly-name requests: a DeviceFriendlyNameAPI, a coroutine
 * dispatcher and an AuthHeaderProvider. Each one is set once in the constructor and exposed as a
 * public final field, and the class builds on BaseApiManager to implement DeviceNameContract.
 */
package therapy.datasource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.selrofen.DeviceFriendlyNameAPI;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeviceNameProvider extends BaseApiManager implements DeviceNameContract {

    @NonNull
    public final CoroutineDispatcher component;
    @Nullable
    public final DeviceFriendlyNameAPI deviceFriendlyNameApi;

    @Nullable
    public final AuthHeaderProvider view;

    /**
     * The argument order differs from the other providers here, with the API first and the
     * dispatcher second.
     */
    public DeviceNameProvider(
            @Nullable final DeviceFriendlyNameAPI deviceFriendlyNameApi,
            @NonNull final CoroutineDispatcher component,
            @Nullable final AuthHeaderProvider view) {
        this.deviceFriendlyNameApi = deviceFriendlyNameApi;
        this.component = component;
        this.view = view;


    }
}
