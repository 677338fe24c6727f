/*
 * Declares one hook that hands a ChangeEmailFragment to an implementation.
 */
package app.ui.click;

import com.philips.dreammapper.changeemail.view.ChangeEmailFragment;

public interface ChangeEmailNavigator {
    void bindFragment(ChangeEmailFragment changeEmailFragment);
}
