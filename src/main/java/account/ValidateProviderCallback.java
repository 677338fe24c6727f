/*
 * A callback that receives a ValidateProviderFragment.
 */
package account;

import com.philips.dreammapper.account.view.ValidateProviderFragment;

public interface ValidateProviderCallback {
    void onValidateProvider(ValidateProviderFragment validateProviderFragment);
}
