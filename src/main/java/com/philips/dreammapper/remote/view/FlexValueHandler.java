/*
 * Handles each connected value delivered after a flex seek-bar release. A false value rolls the
 * flex seek bar back to the fragment's currentFlexLevel and shows the generic error. Anything else
 * writes the chosen value into the flex text and stores its level as the new currentFlexLevel.
 * value is fixed at construction, so each handler reports the release that created it.
 */
package com.philips.dreammapper.remote.view;

import app.databinding.RemoteControlBindingBase;
import app.remote.callbacks.RemoteViewUtils;

import com.philips.sleepmapper.root.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlexValueHandler extends Lambda implements Function1 {
    public final RemoteControlHomeFragment fragment;
    public final int value;

    public FlexValueHandler(RemoteControlHomeFragment fragment, int value) {
        super(1);
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public Object invoke(Object obj) {
        // Only Boolean.FALSE counts as failure; null and true both take the success branch.
        if (Intrinsics.areEqual((Boolean) obj, Boolean.FALSE)) {
            RemoteControlBindingBase binding = this.fragment.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.controls.flexSeekBar.setProgress(this.fragment.currentFlexLevel);
            RemoteControlHomeFragment remoteControlHomeFragment = this.fragment;
            RemoteViewUtils.showStringMessage(remoteControlHomeFragment, R.string.REMOTE_GENERIC_ERROR, "getString(R.string.REMOTE_GENERIC_ERROR)", remoteControlHomeFragment);
        } else {
            RemoteControlBindingBase binding2 = this.fragment.mBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding2.controls.flexValueText.setText(String.valueOf(this.value));
            // This stored level is what later rollbacks return to; for example, value 3 stores
            // whatever findComfortTypeByValue("3") returns.
            this.fragment.currentFlexLevel = this.fragment.getViewModel().findComfortTypeByValue(String.valueOf(this.value));
        }
        return Unit.INSTANCE;
    }
}
