/*
 * Contract for opening the forgot-password screen from a given fragment.
 */
package app.forgotpassword;

import com.philips.dreammapper.forgetpassword.view.ForgotPasswordFragment;

public interface ForgotPasswordNavigator
{
    void openForgotPassword(ForgotPasswordFragment fragment);
}
