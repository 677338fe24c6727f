/*
 * Single-method hook that is handed a consent dialog fragment instance.
 */
package consent.ui;

import com.philips.dreammapper.consent.view.ConsentDialogFragment;

public interface ConsentDialogCallback {
    void onConsentDialog(ConsentDialogFragment consentDialogFragment);
}
