/*
 * Single-method contract that receives a ProfileFragment to bind.
 */
package profile;

import com.philips.dreammapper.profile.view.ProfileFragment;

public interface ProfileFragmentBinder {
    void bindProfileFragment(ProfileFragment profileFragment);
}
