package com.philips.dreammapper.registration.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.philips.sleepmapper.root.R;

import app.databinding.ErrorDialogBindingImpl;
import app.ui.playercontrols.DispatchClickListener;

/**
 * The generic error dialog that any screen opens over itself (BaseFragment.showGenericError, the
 * graph's action_global_error_dialog): it shows the message whose string resource id the
 * arguments carry under "error_code_string" (the generic server error when none is given), and
 * its button only closes it. It has nothing injected.
 */
public final class ErrorDialogFragment extends DialogFragment {

    public static final int DEFAULT_ERROR_CODE = 0;
    public ErrorDialogBindingImpl binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new ErrorDialogBindingImpl(null, inflater.inflate(R.layout.fragment_error_dialog, container, false));
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only its own button closes it.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        int messageResId = arguments != null ? arguments.getInt("error_code_string", DEFAULT_ERROR_CODE) : DEFAULT_ERROR_CODE;
        binding.errorDialogText.setText(getString(messageResId != DEFAULT_ERROR_CODE ? messageResId : R.string.GENERIC_SERVER_ERROR));
        binding.positiveButton.setOnClickListener(new DispatchClickListener(this, 27));
    }
}
