package holders;

import app.forgotusername.ForgotUsernameSource;

/**
 * Holds one ForgotUsernameSource as a ForgotUsernameRepository; the reference is fixed at construction.
 */
public final class ForgotUsernameRepositoryImpl implements ForgotUsernameRepository {

    public final ForgotUsernameSource delegate;

    public ForgotUsernameRepositoryImpl(ForgotUsernameSource forgotUsernameSource) {
        this.delegate = forgotUsernameSource;
    }
}
