/*
 * Reacts to Bluetooth events on the connecting screen. A connection-failure event shows an error
 * using the event's own code. A connected event moves to the remote home screen. Any other event,
 * or null, is ignored.
 */
package app.remote.callbacks;

import app.sync.BluetoothEvent;

import androidx.navigation.NavController;

import com.philips.dreammapper.remote.view.RemoteConnectingFragment;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import viewutils.ViewUtils;

public final class ConnectingEventObserver extends Lambda implements Function1 {
    public final RemoteConnectingFragment fragment;

    public ConnectingEventObserver(RemoteConnectingFragment remoteConnectingFragment) {
        super(1);
        this.fragment = remoteConnectingFragment;
    }

    @Override
    public Object invoke(Object obj) {
        BluetoothEvent event = (BluetoothEvent) obj;
        if (event instanceof BluetoothEvent.DeviceConnectionFailEvent) {
            RemoteConnectingFragment.showConnectionError(this.fragment, ((BluetoothEvent.DeviceConnectionFailEvent) event).errorCode);
        } else if (event instanceof BluetoothEvent.DeviceConnectedEvent) {
            RemoteConnectingFragment remoteConnectingFragment = this.fragment;
            Objects.requireNonNull(remoteConnectingFragment);
            // Navigation runs only when the helper returns a controller for the connecting
            // destination. A null result skips navigation without error.
            NavController navControllerIfAtDestination = ViewUtils.navControllerIfAtDestination(remoteConnectingFragment, R.id.remoteConnectingFragment);
            if (navControllerIfAtDestination != null) {
                navControllerIfAtDestination.navigate(R.id.action_remote_connecting_screen_to_remote_home, null);
            }
        }
        return Unit.INSTANCE;
    }
}
