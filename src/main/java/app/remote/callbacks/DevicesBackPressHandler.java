/*
 * Back-press handler for the devices screen. It is enabled from construction, so it always
 * consumes the press.
 */
package app.remote.callbacks;

import androidx.navigation.NavController;

import com.philips.dreammapper.remote.view.RemoteDevicesFragment;
import com.philips.sleepmapper.root.R;

import androidx.activity.OnBackPressedCallback;

import viewutils.ViewUtils;

public final class DevicesBackPressHandler extends OnBackPressedCallback {
    public final RemoteDevicesFragment fragment;

    public DevicesBackPressHandler(RemoteDevicesFragment remoteDevicesFragment) {
        super(true);
        this.fragment = remoteDevicesFragment;
    }

    @Override
    public void handleOnBackPressed() {
        // Goes to the dashboard only when the controller is still at the remote screen. Otherwise
        // the consumed press does nothing.
        NavController navControllerIfAtDestination = ViewUtils.navControllerIfAtDestination(this.fragment, R.id.remote_screen);
        if (navControllerIfAtDestination != null) {
            navControllerIfAtDestination.navigate(R.id.action_global_dashboard_screen, null);
        }
    }
}
