/*
 * Sends the ramp time chosen when a drag on the ramp time seek bar ends. The position looks up a
 * label in the ramp time strings. The first ramp time map entry whose value equals that label
 * supplies the number, which the view model sets. A fresh RampTimeCallback then replaces the
 * previous one on the level data to show the result.
 */
package com.philips.dreammapper.remote.view;

import android.widget.SeekBar;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RampTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public int progress;

    public final RemoteControlHomeFragment fragment;

    private ObserverAdapter rampTimeObserver;

    public RampTimeSeekListener(RemoteControlHomeFragment remoteControlHomeFragment) {
        this.fragment = remoteControlHomeFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // String.valueOf turns a missing label into the text "null", which matches only an entry
        // whose value is that exact text.
        String progress = String.valueOf(fragment.getViewModel().getRampTimeStrings().get(Integer.valueOf(this.progress)));
        Iterator it = fragment.getViewModel().getRampTimeMap().entrySet().iterator();

        // the key of the first entry whose label matches the selection
        Integer num = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Intrinsics.areEqual compares with equals and accepts null on either side.
            if (Intrinsics.areEqual(((Map.Entry)next).getValue(), progress)) {
                Map.Entry<Integer, String> entry = (Map.Entry<Integer, String>)next;
                if (entry != null) {
                    num = entry.getKey();
                }
                break;
            }
        }
        // When no label matches or the matching key is null, 0 is sent.
        int timeInMins =  num != null ? num : 0;
        fragment.getViewModel().setRampTime(timeInMins);
        // Removing the previous drag's observer keeps a single RampTimeCallback on the level data,
        // holding no stale state.
        if (rampTimeObserver != null) {
            fragment.getViewModel().getLevel().removeObserver(rampTimeObserver);
        }
        rampTimeObserver = new ObserverAdapter(new RampTimeCallback(fragment));
        fragment.getViewModel().getLevel().observe(fragment.getViewLifecycleOwner(), rampTimeObserver);
    }
}
