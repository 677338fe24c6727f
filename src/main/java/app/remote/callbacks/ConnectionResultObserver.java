/*
 * Observer that finishes the connection flow on true and shows a connection error on false.
 */
package app.remote.callbacks;

import com.philips.dreammapper.remote.view.RemoteConnectingFragment;
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ConnectionResultObserver extends Lambda implements Function1 {
    public final RemoteConnectingFragment fragment;
    public final RemoteControlViewModel viewModel;

    public ConnectionResultObserver(RemoteControlViewModel remoteControlViewModel, RemoteConnectingFragment remoteConnectingFragment) {
        super(1);
        this.viewModel = remoteControlViewModel;
        this.fragment = remoteConnectingFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The value is unboxed directly, so null throws a NullPointerException.
        if ((Boolean) obj) {
            this.viewModel.onConnectionEstablished();
        } else {
            // False shows the connection error on the fragment with code 2013.
            RemoteConnectingFragment.showConnectionError(this.fragment, 2013);
        }
        return Unit.INSTANCE;
    }
}
