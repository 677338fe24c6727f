package app.changephone;

import com.philips.dreammapper.changephone.view.ChangePhoneNumberFragment;

/**
 * Each fragment type gets its own entry point; implementations fill the fragment's fields.
 */
public interface ChangePhoneNumberInjector {
    /**
     * Injects the dependencies of the given fragment.
     * @param fragment the fragment to inject
     */
    void injectChangePhoneNumberFragment(ChangePhoneNumberFragment fragment);
}
