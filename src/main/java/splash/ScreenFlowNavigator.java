/*
 * Turns an AuthState from the splash screen into one navigation call. First-time users who are not
 * logged in go to country selection. Other users who are not logged in go to login when a base URL
 * is present or the password has expired, and to server selection otherwise. Logged-in users go to
 * the destination carried in their state. Arguments are built only for first-time users, holding
 * the view model's sorted enum list, and for expired passwords, holding the expiry alert string
 * id.
 */
package splash;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.state.AuthState;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.dreammapper.splash.view.SplashFragment;
import com.philips.sleepmapper.root.R;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.core.os.BundleKt;

import kotlin.collections.MapsKt;

public final class ScreenFlowNavigator extends Lambda implements Function1 {
    public final SplashFragment fragment;

    public ScreenFlowNavigator(SplashFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        AuthState screenFlow = (AuthState) value;
        // A null state throws here, naming the parameter decideScreenFlow.
        Intrinsics.checkNotNullParameter(screenFlow, "decideScreenFlow");

        SplashFragment fragment1 = this.fragment;
        int launch = 0;
        // Stays null for returning users whose password has not expired, so navigate receives no
        // arguments.
        Bundle arguments = null;

        if (screenFlow instanceof AuthState.NotLoggedInUser) {
            // First-time use wins over password expiry: when both flags are set, only the country
            // list is passed.
            if (((AuthState.NotLoggedInUser) screenFlow).isFirstTimeUser) {
                Pair[] pairs = new Pair[1];
                BaseViewModel viewModel = fragment1.getViewModel();
                Context context = fragment1.requireContext();
                Intrinsics.checkNotNull(context, "requireContext()");
                ArrayList list = viewModel.getSortedEnumList(context);
                pairs[0] = new Pair<>("SplashFragment", list);
                HashMap map = MapsKt.hashMapOf(pairs);

                arguments = new Bundle();
                // The one-entry map, keyed SplashFragment, is stored as a Serializable under
                // arg_key.
                arguments.putSerializable("arg_key", map);

            } else if (((AuthState.NotLoggedInUser) screenFlow).isPwdExpired) {
                Pair[] pairs = new Pair[1];
                Integer messageId = R.string.ALERT_PASSWORD_EXPIRY;
                pairs[0] = new Pair<>("_keyArg", messageId);
                arguments = BundleKt.bundleOf(pairs);
            }

            if (((AuthState.NotLoggedInUser) screenFlow).isFirstTimeUser) {

                launch = R.id.action_splash_to_country_selection;

            } else {
                // Example: not first time, no base URL and an expired password gives login with
                // the expiry message; no base URL and no expiry gives server selection with no
                // arguments.
                launch = (((AuthState.NotLoggedInUser) screenFlow).isBaseUrlPresent
                                || ((AuthState.NotLoggedInUser) screenFlow).isPwdExpired)
                        ? R.id.action_splash_to_login
                        : R.id.server_selection_id;
            }

            NavHostFragment.findNavController(fragment1).navigate(launch, arguments);

        } else if (screenFlow instanceof AuthState.LoggedInUser) {
            // The destination id comes from the state itself, and no arguments are passed.
            NavHostFragment.findNavController(fragment1).navigate(((AuthState.LoggedInUser) screenFlow).navigate, null);
        }

        // Any other AuthState subtype falls through without navigating.
        return Unit.INSTANCE;
    }
}
