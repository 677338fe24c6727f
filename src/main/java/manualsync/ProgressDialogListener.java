/*
 * Callback contract that is handed a progress dialog fragment instance.
 */
package manualsync;

import com.philips.dreammapper.manualsync.ProgressDialogFragment;

public interface ProgressDialogListener {
    void onProgressDialog(ProgressDialogFragment dialogFragment);
}
