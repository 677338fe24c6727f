/*
 * Handles the reply that follows a humidifier (mask resistance) command.
 * HumidifierLevelSeekListener creates one instance per drag, holding the value it sent. A reply
 * with the error marker restores the humidifier seek bar and shows a generic error. Otherwise the
 * label shows the name of the sent value rather than the reply, and that value's seek position
 * becomes the confirmed progress.
 */
package com.philips.dreammapper.remote.view;

import app.remote.callbacks.RemoteViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.text.matching.StringSearch;

public final class HumidifierLevelCallback extends Lambda implements Function1 {
    public final Integer resistanceValue;

    public final RemoteControlHomeFragment fragment;

    public HumidifierLevelCallback(RemoteControlHomeFragment remoteControlHomeFragment, Integer num) {
        super(1);
        this.fragment = remoteControlHomeFragment;
        this.resistanceValue = num;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // on a failed command the seek bar goes back to the last confirmed value
        if (str != null && StringSearch.contains(str, "RASP_COMMAND_ERROR", false, 2)) {
            fragment.getBinding().getIncludedLayout().humidifierSeekBar.setProgress(fragment.getHumidifierLevelProgress());
            RemoteViewUtils.showStringMessage(fragment, com.philips.sleepmapper.root.R.string.REMOTE_GENERIC_ERROR, "getString(R.string.REMOTE_GENERIC_ERROR)", fragment);
        } else {
            // A null sent value clears the label.
            fragment.getBinding().getIncludedLayout().humidifierText.setText(resistanceValue == null ? null : fragment.getViewModel().getResistanceName(resistanceValue.intValue()));
            // A null resistanceValue reaches findMaskResistance as the text "null".
            fragment.setHumidifierLevelProgress(fragment.getViewModel().findMaskResistance(String.valueOf(resistanceValue)));
        }
        return Unit.INSTANCE;
    }
}
