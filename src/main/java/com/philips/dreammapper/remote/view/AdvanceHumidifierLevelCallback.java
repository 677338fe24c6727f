/*
 * Handles the reply to an advanced humidifier level command. A reply that contains the
 * command-error marker rolls the level seek bar back and shows a generic error message. Any other
 * reply is parsed as an integer level, shown by its name in the level text, and its seek position
 * is stored as the confirmed progress. AdvanceHumidifierLevelSeekListener registers it on the
 * device-name data.
 */
package com.philips.dreammapper.remote.view;

import app.remote.callbacks.RemoteViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.text.matching.StringSearch;

public final class AdvanceHumidifierLevelCallback extends Lambda implements Function1 {
    public final RemoteControlHomeFragment fragment;

    public AdvanceHumidifierLevelCallback(RemoteControlHomeFragment remoteControlHomeFragment) {
        super(1);
        this.fragment = remoteControlHomeFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // on a failed command the seek bar goes back to the last confirmed level
        if (str != null && StringSearch.contains(str, "RASP_COMMAND_ERROR", false, 2)) {
            fragment.getBinding().getIncludedLayout().levelSeekBar.setProgress(fragment.getAdvanceLevelProgress());
            RemoteViewUtils.showStringMessage(fragment, com.philips.sleepmapper.root.R.string.REMOTE_GENERIC_ERROR, "getString(R.string.REMOTE_GENERIC_ERROR)", fragment);
        } else {
            // A null reply clears the label. A non-null reply that is not a decimal integer makes
            // Integer.parseInt throw NumberFormatException.
            fragment.getBinding().getIncludedLayout().levelValueText.setText(str == null ? null : fragment.getViewModel().getAdvanceHUmidifierLevelName(Integer.parseInt(str)));
            if (str != null) {
                fragment.setAdvanceLevelProgress(fragment.getViewModel().findAdvanceHumidifierLevelProgress(str));
            }
        }
        return Unit.INSTANCE;
    }
}
