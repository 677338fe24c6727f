/*
 * Contract through which a CreatePasswordFragment receives its dependencies, given the fragment
 * instance.
 */
package app.registration;

import com.philips.dreammapper.registration.view.CreatePasswordFragment;

public interface CreatePasswordFragmentInjector {
    void injectCreatePasswordFragment(CreatePasswordFragment registerPasswordFragment);
}
