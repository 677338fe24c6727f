package app.sleep.data;

/**
 * The forgot-password repository as the reset-code use cases (forgetpassword.GetOTPByEmailUseCase,
 * SecondaryLink, TertiaryLink) hold it: SourceWrapper.
 */
public interface SourceProvider {
}
