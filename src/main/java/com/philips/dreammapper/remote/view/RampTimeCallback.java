/*
 * Handles the level-data update that follows a ramp time command from RampTimeSeekListener. The
 * error value rolls the ramp time seek bar back to the last confirmed progress and shows a generic
 * error. Any other value is looked up among the ramp time map keys. The matching label is shown,
 * and the value's seek position becomes the confirmed progress.
 */
package com.philips.dreammapper.remote.view;

import android.widget.TextView;

import app.remote.callbacks.RemoteViewUtils;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RampTimeCallback extends Lambda implements Function1 {
    public final RemoteControlHomeFragment fragment;

    public RampTimeCallback(RemoteControlHomeFragment remoteControlHomeFragment) {
        super(1);
        this.fragment = remoteControlHomeFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Short sh = (Short) obj;
        // 1001 marks a failed command; the seek bar goes back to the last confirmed value
        if (sh != null && sh.shortValue() == ((short) 1001)) {
            fragment.getBinding().getIncludedLayout().rampTimeSeekBar.setProgress(fragment.getRampTimeProgress());
            RemoteViewUtils.showStringMessage(fragment, com.philips.sleepmapper.root.R.string.REMOTE_GENERIC_ERROR, "getString(R.string.REMOTE_GENERIC_ERROR)", fragment);
        } else {
            TextView textView = fragment.getBinding().getIncludedLayout().rampTimeText;
            // Stays null when the value is null or no key matches, which clears the ramp time
            // text.
            String str = null;

            if (sh != null) {
                short shortValue = sh.shortValue();
                // Linear scan that compares each Integer key with the short widened to int. For
                // example, a value of 15 matches key 15, while null keys are skipped rather than
                // unboxed.
                Iterator<Map.Entry<Integer, String>> it = fragment.getViewModel().getRampTimeMap().entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry<Integer, String> next = it.next();
                    Integer key = next.getKey();
                    if (key != null && key.intValue() == shortValue) {
                        str = next.getValue();
                        break;
                    }
                }
            }
            textView.setText(str);
            // A null value reaches findRampTime as the text "null".
            fragment.setRampTimeProgress(fragment.getViewModel().findRampTime(String.valueOf(sh)));
        }
        return Unit.INSTANCE;
    }
}
