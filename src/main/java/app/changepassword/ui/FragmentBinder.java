/*
 * Single-method contract that receives a ChangePasswordFragment to bind.
 */
package app.changepassword.ui;

import com.philips.dreammapper.changepassword.view.ChangePasswordFragment;

public interface FragmentBinder {
    void bind(ChangePasswordFragment changePasswordFragment);
}
