/*
 * Shows a dialog that the user cannot dismiss with the back key or an outside tap. Its title comes
 * from a string resource ID passed in the arguments, and its action button is wired to a click
 * listener. onCreateView must run before onViewCreated, because onViewCreated writes into the
 * binding that onCreateView stores.
 */
package com.philips.dreammapper.help.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.philips.sleepmapper.root.R;

import app.databinding.ActionBaseBinding;
import app.ui.playercontrols.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import bindings.BindingInflater;

public final class ContactErrorDialogFragment extends Hilt_ContactErrorDialogFragment {

    public static final int DEFAULT_ERROR_CODE = 0;
    public ActionBaseBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = (ActionBaseBinding) BindingInflater.inflate(inflater, "inflater", inflater, R.layout.fragment_contact_error_dialog, container, false, "inflate(inflater, R.layo…dialog, container, false)");
        final View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
        return view;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog resultDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(resultDialog, "super.onCreateDialog(savedInstanceState)");
        // Both flags are cleared, so back presses and touches outside the window leave the dialog
        // open.
        resultDialog.setCancelable(false);
        resultDialog.setCanceledOnTouchOutside(false);
        return resultDialog;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A nullable Number lets missing arguments be told apart from a stored resource ID, so no
        // arguments gives a null title instead of a getString call.
        final Number error_code_string;

        final Bundle bundle = getArguments();
        if (bundle != null) {
            error_code_string = bundle.getInt("error_code_string");
        } else {
            error_code_string = null;
        }
        binding.titleLabel.setText(error_code_string != null ? getString(error_code_string.intValue()) : null);
        binding.actionButton.setOnClickListener(new ClickListener(this, 20));
    }
}
