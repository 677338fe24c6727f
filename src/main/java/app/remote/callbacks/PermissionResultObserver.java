package app.remote.callbacks;

import com.philips.dreammapper.remote.view.RemoteConnectingFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Handles the permission outcome. Granted continues the connection flow, and denied shows a
 * connection error.
 */
public final class PermissionResultObserver extends Lambda implements Function1 {
    public final RemoteConnectingFragment fragment;

    public PermissionResultObserver(RemoteConnectingFragment remoteConnectingFragment) {
        super(1);
        this.fragment = remoteConnectingFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The value is unboxed, so null throws a NullPointerException.
        if ((Boolean) obj) {
            RemoteConnectingFragment remoteConnectingFragment = this.fragment;
            remoteConnectingFragment.getRemoteControlViewModel().onConnectionEstablished();
        } else {
            // Denial shows the connection error with code -1.
            RemoteConnectingFragment.showConnectionError(this.fragment, -1);
        }
        return Unit.INSTANCE;
    }
}
