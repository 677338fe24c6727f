/*
 * Back-press handler for the consent screen that sends the user to the dashboard, but only while
 * the consent screen is the current navigation destination.
 */
package consent.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;

import com.philips.dreammapper.consent.view.ConsentFragment;
import com.philips.sleepmapper.root.R;

import viewutils.ViewUtils;

public final class ConsentBackPressedCallback extends OnBackPressedCallback {

    public final ConsentFragment fragment;

    public ConsentBackPressedCallback(ConsentFragment consentFragment) {
        // Passing true enables the callback from the start, so it intercepts back presses as soon
        // as it is registered.
        super(true);
        this.fragment = consentFragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavController navControllerIfAtDestination = ViewUtils.navControllerIfAtDestination(fragment, R.id.consentFragment);
        // A null controller means the fragment is not at the consent destination; the press is
        // then taken by this enabled callback with no navigation.
        if (navControllerIfAtDestination != null) {
            navControllerIfAtDestination.navigate(R.id.action_consent_to_dashboard, (android.os.Bundle) null);
        }
    }
}
