package com.philips.dreammapper.bluetoothsetup.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel;
import com.philips.sleepmapper.root.R;

import java.lang.ref.WeakReference;

import app.bluetooth.ui.BluetoothEventHandler;
import app.bluetooth.ui.BluetoothSetupBackCallback;
import app.bluetooth.ui.CheckedChangeListener;
import app.bluetooth.ui.InstructionsViewAdder;
import app.bluetooth.ui.NavigateOnResultLambda;
import app.bluetooth.ui.NavigateToSuccessLambda;
import app.bluetooth.ui.PairingStatusHandler;
import app.bluetooth.ui.PermissionStateObserver;
import app.bluetooth.ui.ProgressVisibilityHandler;
import app.bluetooth.ui.ShouldConnectHandler;
import app.databinding.BluetoothSetupBindingBase;
import app.bluetooth.ui.PermissionCheckCoroutine;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import permission.PermissionManager;
import viewutils.ViewUtils;

/**
 * First screen of the Bluetooth setup flow (destination bluetoothSetupFragment): pairing
 * instructions, the Bluetooth consent switch and the continue button. Continue checks the location
 * permission, then pairs with the device whose serial number came in the
 * arguments and moves on to the success or failure screen. Written from its Hilt base, its binding
 * (BluetoothSetupBinding on bluetoothsetup_fragment) and the observers in app/bluetooth/ui that act on
 * its fields.
 */
public final class BluetoothSetupFragment extends Hilt_BluetoothSetupFragment {
    public static final int DEFAULT_FLAGS = 0;
    public static final int INITIAL_VALUE = 0;
    public BluetoothSetupBindingBase binding;
    /** "_bundle_key_from_remote" of the arguments; null when the remote screen did not start the flow. */
    public Boolean fromRemote;
    /** Set by InstructionsViewAdder: false when a serial number names the device to pair. */
    public boolean isSystemOneFlow;
    public PermissionManager permissionManager;
    private String serialNumber;
    private BluetoothSetupViewModel viewModel;

    public final BluetoothSetupViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(BluetoothSetupViewModel.class);
        }
        return viewModel;
    }

    public final BluetoothSetupBindingBase getBinding() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /** Opens the failure screen with the error code, the serial number and where the flow began. */
    public static final void navigateToFailure(BluetoothSetupFragment fragment, int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("_bundle_key_bt_error_code", errorCode);
        bundle.putString("_bundle_key_serial_number", fragment.serialNumber);
        bundle.putBoolean("_bundle_key_from_remote", Boolean.TRUE.equals(fragment.fromRemote));
        NavController navController = ViewUtils.navControllerIfAtDestination(fragment, R.id.bluetoothSetupFragment);
        if (navController != null) {
            navController.navigate(R.id.action_bluetoothsetup_to_bluetooth_failure, bundle);
        }
    }

    /** Bluetooth and location are on and the permission is granted: pair with the named device. */
    public static final void proceedAfterSetup(BluetoothSetupFragment fragment) {
        BluetoothSetupViewModel viewModel = fragment.getViewModel();
        viewModel.setDeviceName(fragment.serialNumber == null ? "" : fragment.serialNumber);
        // The outcome arrives as a bluetooth event (BluetoothEventHandler).
        viewModel.connectUsingDsn();
    }

    public final void hideContinueButton() {
        getBinding().mModifier.setVisibility(View.GONE);
    }

    public final void showContinueButton() {
        getBinding().mModifier.setVisibility(View.VISIBLE);
    }

    /** The back action of the toolbar and of the system back key: drop the device and leave. */
    public final void showProgress() {
        getViewModel().clearBtDevice();
        navigateBack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionManager = new PermissionManager(new WeakReference<>(this), preferencesHelper, null);
        Bundle args = getArguments();
        if (args != null) {
            serialNumber = args.getString("_bundle_key_serial_number");
            if (args.containsKey("_bundle_key_from_remote")) {
                fromRemote = args.getBoolean("_bundle_key_from_remote");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = DataBindingUtil.inflate(inflater, R.layout.bluetoothsetup_fragment, container, false, null);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAdobeAnalyticsInterface().trackState("Bluetooth Setup Screen");
        BluetoothSetupBindingBase layoutBinding = getBinding();
        if (layoutBinding.mIncludeView != null) {
            layoutBinding.mIncludeView.tvTitleToolbar.setText(getString(R.string.BLUETOOTH_SETUP_TITLE));
            layoutBinding.mIncludeView.btnNavigationBack.setOnClickListener(v -> showProgress());
        }
        new InstructionsViewAdder(this).invoke(serialNumber != null && !serialNumber.isEmpty());
        layoutBinding.switchView.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        layoutBinding.mModifier.setOnClickListener(v -> {
            getAdobeAnalyticsInterface().trackAction("bluetooth_device_pairing_start", null);
            // the permission check runs as a coroutine; pairing starts from its result handler
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionCheckCoroutine(this, null));
        });

        BluetoothSetupViewModel model = getViewModel();
        model.getShouldConnect().observe(getViewLifecycleOwner(), new ShouldConnectHandler(this)::invoke);
        PermissionStateObserver consentState = new PermissionStateObserver(this);
        ProgressVisibilityHandler progress = new ProgressVisibilityHandler(this);
        model.getResult().observe(getViewLifecycleOwner(), state -> {
            progress.invoke(state);
            consentState.invoke(state);
        });
        PairingStatusHandler pairing = new PairingStatusHandler(this);
        model.getSetupStep().observe(getViewLifecycleOwner(), pairing::invoke);
        BluetoothEventHandler events = new BluetoothEventHandler(this);
        model.getBluetoothEvent().observe(getViewLifecycleOwner(), events::invoke);
        // Bluetooth off: the activity asks to turn it on, then pairs or fails with 2001;
        // location off: the activity asks for it, then pairs or fails with 2013.
        NavigateToSuccessLambda bluetoothOff = new NavigateToSuccessLambda(this);
        model.getNoBluetooth().observe(getViewLifecycleOwner(), bluetoothOff::invoke);
        NavigateOnResultLambda locationOff = new NavigateOnResultLambda(this, model);
        model.getNoLocation().observe(getViewLifecycleOwner(), locationOff::invoke);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BluetoothSetupBackCallback(this));
    }
}
