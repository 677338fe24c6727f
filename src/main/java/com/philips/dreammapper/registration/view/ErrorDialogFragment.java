package com.philips.dreammapper.registration.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.philips.sleepmapper.root.R;

/**
 * The app's generic error dialog (destination of action_global_error_dialog, BaseFragment
 * .showGenericError): the message whose string id comes as "error_code_string" (the generic server
 * error when none) and an OK that closes it.
 */
public class ErrorDialogFragment extends DialogFragment {
    /** No message given: the generic server error shows. */
    public static final int DEFAULT_ERROR_CODE = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int messageRes = getArguments() == null ? DEFAULT_ERROR_CODE : getArguments().getInt("error_code_string", DEFAULT_ERROR_CODE);
        if (messageRes == DEFAULT_ERROR_CODE) {
            messageRes = R.string.GENERIC_SERVER_ERROR;
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ALERT_ERROR_TITLE)
                .setMessage(messageRes)
                .setPositiveButton(R.string.ALERT_OK_BUTTON, (dialog, which) -> dismiss())
                .create();
    }
}
