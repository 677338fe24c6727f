package holders;

import app.forgotusername.ForgotUsernameSource;

/**
 * Holds one ForgotUsernameSource as a SourceHolder; the reference is fixed at construction.
 */
public final class ForgotUsernameRepositoryImpl implements SourceHolder {

    public final ForgotUsernameSource delegate;

    public ForgotUsernameRepositoryImpl(ForgotUsernameSource forgotUsernameSource) {
        this.delegate = forgotUsernameSource;
    }
}
