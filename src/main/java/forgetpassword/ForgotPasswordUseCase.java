/*
 * Bundles the five use cases of the forgot-password steps into one object, each reference fixed at
 * construction.
 */
package forgetpassword;

import registration.domain.EmailUseCase;
import registration.domain.PasswordUseCase;

public final class ForgotPasswordUseCase {
    public final PasswordUseCase passwordUseCase;
    public final EmailUseCase emailUseCase;
    public final GetOTPByEmailUseCase clientLink;
    public final ResetPasswordUseCase secondaryLink;
    public final VerifyPasscodeUseCase tertiaryLink;

    /**
     * Parameters run in an order unlike the field declarations: email, one-time-code request,
     * reset, password, then passcode check.
     */
    public ForgotPasswordUseCase(EmailUseCase emailUseCase, GetOTPByEmailUseCase clientLink, ResetPasswordUseCase secondaryLink, PasswordUseCase passwordUseCase, VerifyPasscodeUseCase tertiaryLink) {
        this.emailUseCase = emailUseCase;
        this.clientLink = clientLink;
        this.secondaryLink = secondaryLink;
        this.passwordUseCase = passwordUseCase;
        this.tertiaryLink = tertiaryLink;
    }
}
