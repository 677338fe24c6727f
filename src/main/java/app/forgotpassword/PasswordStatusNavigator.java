/*
 * Contract for opening the password status screen from a fragment.
 */
package app.forgotpassword;

import com.philips.dreammapper.forgetpassword.view.ForgotPasswordStatusFragment;

public interface PasswordStatusNavigator
{
    void openPasswordStatus(ForgotPasswordStatusFragment fragment);
}
