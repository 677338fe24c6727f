/*
 * Sets the tube size label to the view model's name for the size chosen in TubeSizeSeekListener.
 * That listener attaches one instance per drag to the status data, and the reported status value
 * itself is ignored.
 */
package com.philips.dreammapper.remote.view;

import app.databinding.RemoteControlBindingBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TubeSizeCallback extends Lambda implements Function1 {
    public final int tubeSize;

    public final RemoteControlHomeFragment fragment;

    public TubeSizeCallback(RemoteControlHomeFragment remoteControlHomeFragment, int i) {
        super(1);
        this.fragment = remoteControlHomeFragment;
        this.tubeSize = i;
    }

    @Override
    public Object invoke(Object obj) {
        RemoteControlBindingBase binding = fragment.getBinding();

        binding.getIncludedLayout().tubeSizeText.setText(fragment.getViewModel().getTubeSizeName(tubeSize));
        return Unit.INSTANCE;
    }
}
