/*
 * Callback interface through which an AccountFragment is handed to whoever implements it.
 */
package account;

import com.philips.dreammapper.account.view.AccountFragment;

public interface AccountFragmentListener {

    public void onAccountBound(AccountFragment accountFragment);
}
