/*
 * Contract for opening the password reset screen from a fragment.
 */
package app.forgotpassword;

import com.philips.dreammapper.forgetpassword.view.PasswordResetFragment;

public interface PasswordResetNavigator
{
    void openPasswordReset(PasswordResetFragment fragment);
}
