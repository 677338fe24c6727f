/*
 * Turns each UiState for the device friendly name screen into UI work on
 * DeviceFriendlyNameFragment. Initial moves on to another screen, GenericFailure puts a message on
 * the name input, Placeholder blocks touches and shows the progress bar, OtherErrorState opens an
 * error dialog, and every other state restores touches and hides the progress bar. Where Initial
 * goes depends on two static flags, LogDefaults.enabled and DeviceListHelper.enabled, which code
 * outside this class also reads and sets.
 */
package app.mibevio;

import app.consent.ForgotPasswordState;
import app.consent.UiState;

import app.consent.DeviceSerialMessages;
import app.consent.DsnResult;
import app.consent.OtherErrorState;

import android.os.Bundle;
import android.view.View;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.selrofen.view.DeviceFriendlyNameFragment;
import com.philips.platform.uid.view.widget.InputValidationLayout;

import kotlin.jvm.internal.Intrinsics;

import app.therapy.DeviceListHelper;

import logging.LogDefaults;

import viewutils.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DeviceFriendlyNameStateObserver extends Lambda implements Function1 {
    public final DeviceFriendlyNameFragment fragment;

    public DeviceFriendlyNameStateObserver(DeviceFriendlyNameFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        UiState state = (UiState) value;
        if (state instanceof ForgotPasswordState.Initial) {
            // With LogDefaults.enabled set, the dashboard container is opened and the flag is
            // cleared afterwards, so only the first Initial state after it is set takes this
            // route.
            if (LogDefaults.enabled) {
                Bundle bundle = new Bundle();
                // Always true here, because the flag is read inside the branch that already found
                // it set.
                bundle.putBoolean("_isRemote", LogDefaults.enabled);
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(com.philips.sleepmapper.root.R.id.dashBoardContainerFragment, bundle);
                LogDefaults.enabled = false;
            } else {
                androidx.navigation.NavController navController;
                int actionId;
                // DeviceListHelper.enabled picks the details action; otherwise the
                // selrofenFragment action is used, with no arguments.
                if (DeviceListHelper.enabled) {
                    navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                    actionId = com.philips.sleepmapper.root.R.id.action_deviceFriendlyNameFragment_to_therapydevicedetailsFragment;
                } else {
                    navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                    actionId = com.philips.sleepmapper.root.R.id.action_deviceFriendlyNameFragment_to_selrofenFragment;
                }
                navController.navigate(actionId, null);
            }
        } else if (state instanceof DsnResult.GenericFailure) {
            InputValidationLayout layout = fragment.getBinding().inputLayout;
            Intrinsics.checkNotNullExpressionValue(layout, "mBinding.enterDeviceNameInputLayout");
            DsnResult.GenericFailure failure = (DsnResult.GenericFailure) state;
            // errorStatus is turned into a message resource by DeviceSerialMessages; the progress
            // bar and touch blocking are left as they are in this branch.
            ViewUtils.showErrorMessage(layout, DeviceSerialMessages.getDeviceSerialMessageRes(failure.errorStatus));
        } else if (state instanceof UiState.Placeholder) {
            // Touches on the main activity stay blocked until an unmatched state reaches the final
            // branch; the failure and error-dialog branches do not unblock them.
            ViewUtils.disableTouches(fragment.getAppMainActivity());
            View view = fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.progressCircular");
            view.setVisibility(View.VISIBLE);
        } else if (state instanceof OtherErrorState) {
            // The dialog's action just returns Unit, and the progress bar stays as it is.
            fragment.showErrorDialog(((OtherErrorState) state).errorCode, () -> Unit.INSTANCE);
        } else {
            // Any state not matched above, including null, since instanceof is false for null,
            // ends the loading display here.
            ViewUtils.enableTouches(fragment.getAppMainActivity());
            View view = fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.progressCircular");
            view.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
