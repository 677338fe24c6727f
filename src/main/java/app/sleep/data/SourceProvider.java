package app.sleep.data;

/**
 * The forgot-password repository as the reset-code use cases (forgetpassword.GetOTPByEmailUseCase,
 * ResetPasswordUseCase, VerifyPasscodeUseCase) hold it: SourceWrapper.
 */
public interface SourceProvider {
}
