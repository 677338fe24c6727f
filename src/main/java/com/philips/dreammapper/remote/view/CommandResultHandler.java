/*
 * Reacts to the result string of a heated temperature command for RemoteControlHomeFragment. A
 * result containing "RASP_COMMAND_ERROR" puts the heated temperature seek bar back to the last
 * accepted level and shows a generic error. Any other result sets the label text and records the
 * new level. ValueSeekBarListener creates one of these on each seek-bar release and uses it to
 * observe the view model's label, so currentHeatedTemperatureLevel is read here on failure and
 * written here on success.
 */
package com.philips.dreammapper.remote.view;

import android.widget.TextView;

import app.databinding.RemoteControlBindingBase;
import app.remote.callbacks.RemoteViewUtils;
import app.text.matching.StringSearch;

import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommandResultHandler extends Lambda implements Function1 {
    public final RemoteControlHomeFragment fragment;

    public CommandResultHandler(RemoteControlHomeFragment remoteControlHomeFragment) {
        super(1);
        this.fragment = remoteControlHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String result = (String) obj;
        // A null result is never treated as an error. It falls through to the else branch, which
        // sets a null label text and leaves the level unchanged.
        boolean isError = result != null && StringSearch.contains(result, "RASP_COMMAND_ERROR", false, 2);
        String label = null;
        if (isError) {
            RemoteControlBindingBase binding = this.fragment.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Resetting to currentHeatedTemperatureLevel undoes the user's drag, because that
            // field is only written on a non-error result.
            binding.controls.heatedTemperatureSeekBar.setProgress(this.fragment.currentHeatedTemperatureLevel);
            RemoteControlHomeFragment remoteControlHomeFragment = this.fragment;
            RemoteViewUtils.showStringMessage(remoteControlHomeFragment, R.string.REMOTE_GENERIC_ERROR, "getString(R.string.REMOTE_GENERIC_ERROR)", remoteControlHomeFragment);
        } else {
            RemoteControlBindingBase binding2 = this.fragment.mBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TextView textView = binding2.controls.heatedTemperatureText;
            if (result != null) {
                RemoteControlViewModel viewModel = this.fragment.getViewModel();
                // Any non-null result that is not an error must parse as an integer, since
                // Integer.parseInt throws NumberFormatException on other text.
                label = viewModel.heatedTemperatureMaps.heatedLabel(Integer.parseInt(result));
            }
            textView.setText(label);
            if (result != null) {
                this.fragment.currentHeatedTemperatureLevel = this.fragment.getViewModel().findHeatedTemperatureLevel(result);
            }
        }
        return Unit.INSTANCE;
    }
}
