/*
 * Observer that retries the view model's connection on true and shows a connection error on false.
 */
package app.remote.callbacks;

import com.philips.dreammapper.remote.view.RemoteConnectingFragment;
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ConnectionRetryObserver extends Lambda implements Function1 {
    public final RemoteConnectingFragment fragment;
    public final RemoteControlViewModel viewModel;

    public ConnectionRetryObserver(RemoteControlViewModel remoteControlViewModel, RemoteConnectingFragment remoteConnectingFragment) {
        super(1);
        this.viewModel = remoteControlViewModel;
        this.fragment = remoteConnectingFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing a null value throws a NullPointerException.
        if ((Boolean) obj) {
            this.viewModel.connect();
        } else {
            // False shows the connection error with code 2001.
            RemoteConnectingFragment.showConnectionError(this.fragment, 2001);
        }
        return Unit.INSTANCE;
    }
}
