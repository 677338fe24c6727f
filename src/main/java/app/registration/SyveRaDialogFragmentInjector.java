package app.registration;

import com.philips.dreammapper.registration.view.SyveRaDialogFragment;

/**
 * Single entry point through which a SyveRaDialogFragment receives its injected members.
 */
public interface SyveRaDialogFragmentInjector {
    void injectSyveRaDialogFragment(SyveRaDialogFragment syveRaDialogFragment);
}
