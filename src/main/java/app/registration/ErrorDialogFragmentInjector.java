/*
 * Contract for supplying an ErrorDialogFragment instance with its injected dependencies.
 */
package app.registration;

import com.philips.dreammapper.registration.view.ErrorDialogFragment;

public interface ErrorDialogFragmentInjector {
    void injectErrorDialogFragment(ErrorDialogFragment errorDialogFragment);
}
