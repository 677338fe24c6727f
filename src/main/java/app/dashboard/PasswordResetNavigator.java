/*
 * Reacts to an emission by clearing the main activity's state and then navigating to the password
 * reset action. Navigation happens only when ViewUtils.navControllerIfAtDestination, given the
 * fragment and the dashBoardContainerFragment id, returns a non-null controller. The
 * ALERT_PASSWORD_EXPIRY string resource id travels in the arguments under
 * _keyNavigationToForgetPassword.
 */
package app.dashboard;

import android.os.Bundle;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;

import viewutils.ViewUtils;

import kotlin.Unit;

import androidx.core.os.BundleKt;

public final class PasswordResetNavigator extends Lambda implements Function1 {
    public final DashBoardContainerFragment fragment;

    public PasswordResetNavigator(DashBoardContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean passwordExpired = (Boolean) value;
        fragment.getAppMainActivity().clearState();
        // clearState has already run by this point, so it takes effect even when no controller
        // comes back and navigation is skipped.
        androidx.navigation.NavController navController = ViewUtils.navControllerIfAtDestination(fragment, R.id.dashBoardContainerFragment);
        if (navController != null) {
            Integer messageId = R.string.ALERT_PASSWORD_EXPIRY;
            Bundle args = BundleKt.bundleOf(new Pair<String, Integer>("_keyNavigationToForgetPassword", messageId));
            navController.navigate(R.id.action_nav_to_password_reset, args);
        }
        return Unit.INSTANCE;
    }
}
