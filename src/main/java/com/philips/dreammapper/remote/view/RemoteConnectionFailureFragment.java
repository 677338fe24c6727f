/*
 * Shows the screen reached after a remote connection fails. onCreateView inflates the layout,
 * copies the remote's name from the arguments, stored by the connecting fragment under
 * _bundle_key_remote_friendly_name, into the title label, and wires the action button to a
 * DispatchClickListener holding this fragment. onViewCreated registers an ExitBackPressBlocker
 * with the activity's back-press dispatcher, tied to the view lifecycle.
 */
package com.philips.dreammapper.remote.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import app.remote.callbacks.ExitBackPressBlocker;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.AbstractScrollDialogBinding;

import app.ui.playercontrols.DispatchClickListener;

public final class RemoteConnectionFailureFragment extends Hilt_RemoteConnectionFailureFragment {
    public static final int $r8$clinit = 0;
    /**
     * Set in onCreateView; it is null before then, and every read below checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public AbstractScrollDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);

        AbstractScrollDialogBinding binding = DataBindingUtil.inflate(
                inflater,
                com.philips.sleepmapper.root.R.layout.remote_failure_screen,
                container,
                false,
                null
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;

        // With no arguments, or with no name under the key, the title keeps the text from the
        // layout.
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString("_bundle_key_remote_friendly_name");
            if (title != null) {
                AbstractScrollDialogBinding viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewBinding.titleLabel.setText(title);
            }
        }

        AbstractScrollDialogBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener gets this fragment and the value 28 as they stand.
        viewBinding.actionButton.setOnClickListener(new DispatchClickListener(this, 28));

        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Tying the callback to the view lifecycle owner means the dispatcher removes it when this
        // view is destroyed.
        ExitBackPressBlocker blocker = new ExitBackPressBlocker();
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        dispatcher.addCallback(lifecycleOwner, blocker);
    }
}
