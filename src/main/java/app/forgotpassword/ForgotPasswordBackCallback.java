package app.forgotpassword;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;

import com.philips.dreammapper.forgetpassword.view.ForgotPasswordFragment;
import com.philips.sleepmapper.root.R;

import viewutils.ViewUtils;

/**
 * Callback handling onBack presses from [ForgotPasswordFragment], which has two different behaviors:
 * - forward to login when the fragment has a navigation id set
 * - navigate up otherwise
 */
public final class ForgotPasswordBackCallback extends OnBackPressedCallback {

    public final ForgotPasswordFragment fragment;

    /**
     * Created enabled, so once registered every back press reaches this callback until it is
     * disabled or removed.
     */
    public ForgotPasswordBackCallback(ForgotPasswordFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // A positive navigationId selects the login route. Zero or a negative value takes the
        // other branch.
        if (fragment.navigationId > 0) {
            final NavController navController = ViewUtils.navControllerIfAtDestination(fragment, R.id.forgot_password_fragment);
            // If no controller is returned, the back press is still consumed but nothing
            // navigates.
            if (navController != null) {
                navController.navigate(R.id.action_password_to_login, null);
            }
        } else {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
