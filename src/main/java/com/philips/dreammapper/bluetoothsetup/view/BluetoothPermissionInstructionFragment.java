/*
 * Shows step-by-step instructions for granting the Bluetooth permission and records a screen view
 * in analytics. onCreate builds a PermissionManager, onCreateView inflates a data-binding layout
 * into binding, and onViewCreated fills the toolbar title and three step labels and attaches the
 * back and action button listeners. onCreateView must therefore run before onViewCreated reads
 * binding.
 */
package com.philips.dreammapper.bluetoothsetup.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ScrollLabelBaseBinding;
import app.ui.playercontrols.ClickListener;
import app.ui.playercontrols.DispatchClickListener;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import androidx.databinding.DataBindingUtil;

import permission.PermissionManager;

import ui.helpers.TextSpansKt;

public final class BluetoothPermissionInstructionFragment extends Hilt_BluetoothPermissionInstructionFragment {
    public ScrollLabelBaseBinding binding;
    public PermissionManager permissionHandler;
    public static final int DEFAULT_REQUEST_CODE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager holds the fragment only through a WeakReference, so it does not keep a
        // destroyed fragment reachable. It is created on each onCreate, before any view exists.
        this.permissionHandler = new PermissionManager(new WeakReference<>(this), null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        ScrollLabelBaseBinding inflated = DataBindingUtil.inflate(inflater,
                R.layout.fragment_bluetooth_permission_instruction, container, false);
        this.binding = inflated;
        View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ScrollLabelBaseBinding currentBinding = this.binding;
        // binding is reread and checked before each use; each check throws only if onCreateView
        // never set it.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        Label stepLabel = currentBinding.toolbar.tvTitleToolbar;
        Intrinsics.checkNotNullExpressionValue(stepLabel, "mBinding.lytToolbarGenericId.tvTitleToolbar");
        setLabelText(stepLabel, R.string.SCREEN_THERAPY_DEVICE_INSTRUCTIONS);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        currentBinding.toolbar.btnNavigationBack.setOnClickListener(new ClickListener(this, 7));
        // Logged on every view creation, so a view recreated from the back stack records the
        // screen again.
        this.getAdobeAnalyticsInterface().trackState("Bluetooth Instruction Screen");
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        //bold the string parts
        stepLabel = currentBinding.titleLabel;
        // All three steps follow one pattern: a shared step-number string and a step-specific
        // description go to boldPrefix for that step's label, with the same two locals reused each
        // time.
        String bluetoothPermissionStepLabel = getString(R.string.GENERIC_STEP1_LABEL);
        String bluetoothPermissionStepDescription = getString(R.string.BLUETOOTH_PERMISSION_STEP_1_DESCRIPTION);
        TextSpansKt.boldPrefix(stepLabel, bluetoothPermissionStepLabel, bluetoothPermissionStepDescription);

        stepLabel = currentBinding.subtitleLabel;
        Intrinsics.checkNotNullExpressionValue(stepLabel, "bluetoothPermissionStep2Label");
        bluetoothPermissionStepLabel = getString(R.string.GENERIC_STEP2_LABEL);
        bluetoothPermissionStepDescription = getString(R.string.BLUETOOTH_PERMISSION_STEP_2_DESCRIPTION);
        TextSpansKt.boldPrefix(stepLabel, bluetoothPermissionStepLabel, bluetoothPermissionStepDescription);

        stepLabel = currentBinding.descriptionLabel;
        Intrinsics.checkNotNullExpressionValue(stepLabel, "bluetoothPermissionStep3Label");
        bluetoothPermissionStepLabel = getString(R.string.GENERIC_STEP3_LABEL);
        bluetoothPermissionStepDescription = getString(R.string.BLUETOOTH_PERMISSION_STEP_3_DESCRIPTION);
        TextSpansKt.boldPrefix(stepLabel, bluetoothPermissionStepLabel, bluetoothPermissionStepDescription);

        currentBinding.actionButton.setOnClickListener(new DispatchClickListener(this, 4));
    }

    static {
        DEFAULT_REQUEST_CODE = 0;
    }
}
