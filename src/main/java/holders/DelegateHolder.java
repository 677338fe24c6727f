package holders;

import app.forgotusername.ForgotUsernameSource;

/**
 * Holds one ForgotUsernameSource as a SourceHolder; the reference is fixed at construction.
 */
public final class DelegateHolder implements SourceHolder {

    public final ForgotUsernameSource delegate;

    public DelegateHolder(ForgotUsernameSource forgotUsernameSource) {
        this.delegate = forgotUsernameSource;
    }
}
