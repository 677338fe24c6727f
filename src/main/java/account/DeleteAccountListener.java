/*
 * Callback interface for a request to delete the account, carrying the confirmation fragment that
 * raised it.
 */
package account;

import com.philips.dreammapper.account.view.DeleteAccountConfirmFragment;

public interface DeleteAccountListener {

    public void onDeleteAccountRequested(DeleteAccountConfirmFragment deleteAccountConfirmFragment);
}
