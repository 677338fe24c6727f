/*
 * Callback contract that hands a LoginFragment to its implementer.
 */
package login.observers;

import com.philips.dreammapper.login.view.LoginFragment;

public interface LoginObserver {
    void onLoginReady(LoginFragment fragment);
}
