/*
 * Single-method hook that is handed a consent fragment instance.
 */
package consent.ui;

import com.philips.dreammapper.consent.view.ConsentFragment;

public interface ConsentFragmentCallback {
    void onConsentFragment(ConsentFragment consentFragment);
}
