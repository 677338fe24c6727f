/*
 * Maps each UiState for the friendly name edit screen to UI changes: Initial pops the back stack,
 * GenericFailure shows a message and ends loading, Placeholder blocks touches and shows the
 * progress bar, OtherErrorState opens an error dialog, and anything else ends loading.
 */
package app.mibevio;

import app.consent.ForgotPasswordState;
import app.consent.UiState;

import app.consent.DeviceSerialMessages;
import app.consent.DsnResult;
import app.consent.OtherErrorState;

import android.view.View;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.selrofen.view.SelroFenFriendlyNameEditFragment;
import com.philips.platform.uid.view.widget.InputValidationLayout;

import kotlin.jvm.internal.Intrinsics;

import viewutils.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FriendlyNameEditStateObserver extends Lambda implements Function1 {
    public final SelroFenFriendlyNameEditFragment fragment;

    public FriendlyNameEditStateObserver(SelroFenFriendlyNameEditFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        UiState state = (UiState) value;
        if (state instanceof ForgotPasswordState.Initial) {
            // Returns to the previous destination without passing any arguments back.
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
        } else if (state instanceof DsnResult.GenericFailure) {
            InputValidationLayout inputValidationLayout = fragment.getBinding().deviceNameLayout;
            Intrinsics.checkNotNullExpressionValue(inputValidationLayout, "binding.friendlyInputLayout");
            DsnResult.GenericFailure failure = (DsnResult.GenericFailure) state;
            ViewUtils.showErrorMessage(inputValidationLayout, DeviceSerialMessages.getDeviceSerialMessageRes(failure.errorStatus));
            // Unlike the failure branch in DeviceFriendlyNameStateObserver, this one also hides
            // the progress bar and re-enables touches.
            fragment.getBinding().progressBar.setVisibility(View.GONE);
            ViewUtils.enableTouches(fragment.getAppMainActivity());
        } else if (state instanceof UiState.Placeholder) {
            ViewUtils.disableTouches(fragment.getAppMainActivity());
            View view = fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(view, "binding.progressCircular");
            view.setVisibility(View.VISIBLE);
        } else if (state instanceof OtherErrorState) {
            // Opening the dialog leaves the progress bar and touch blocking as they were.
            fragment.showErrorDialog(((OtherErrorState) state).errorCode, () -> Unit.INSTANCE);
        } else {
            // Null and any state not matched above end up here, so loading always ends for them.
            View view2 = fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.progressCircular");
            view2.setVisibility(View.GONE);
            ViewUtils.enableTouches(fragment.getAppMainActivity());
        }
        return Unit.INSTANCE;
    }
}
