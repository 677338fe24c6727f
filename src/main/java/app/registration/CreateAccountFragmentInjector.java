/*
 * Contract for injecting dependencies into a CreateAccountFragment, called with the fragment
 * itself.
 */
package app.registration;

import com.philips.dreammapper.registration.view.CreateAccountFragment;

public interface CreateAccountFragmentInjector {
    void injectCreateAccountFragment(CreateAccountFragment createAccountFragment);
}
