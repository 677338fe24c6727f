/*
 * Sends the tube size chosen when a drag on the tube size seek bar ends. The position picks a
 * label from the tube size strings. The key of the first tube size map entry with that label is
 * set on the view model as text. A TubeSizeCallback holding the number then replaces the previous
 * observer on the status data.
 */
package com.philips.dreammapper.remote.view;

import android.widget.SeekBar;

import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TubeSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public int progress;

    public final RemoteControlHomeFragment fragment;

    private ObserverAdapter statusObserver;

    public TubeSizeSeekListener(RemoteControlHomeFragment remoteControlHomeFragment) {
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
        // The progress indexes the list directly, so it must lie within its bounds.
        String str = fragment.getViewModel().getTubeSizeStrings().get(progress);
        // the key of the first entry whose label matches the selection
        Integer num = 0;
        Iterator it = fragment.getViewModel().getTubeSizeMap().entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((Map.Entry) next).getValue(), str)) {
                Map.Entry entry = (Map.Entry) next;

                if (entry != null) {
                    num =  ((Integer) entry.getKey());
                }
                break;
            }
        }
        RemoteControlViewModel viewModel = fragment.getViewModel();

        // num is null only when the matching entry's key is null, and that case also sends 0.
        int value = num != null ? num.intValue() : 0;
        viewModel.setTubeSize(String.valueOf(value));
        // Dropping the earlier observer leaves only the latest size's callback on the status data.
        if (statusObserver != null) {
            fragment.getViewModel().getStatus().removeObserver(statusObserver);
        }
        statusObserver = new ObserverAdapter(new TubeSizeCallback(fragment, value));
        fragment.getViewModel().getStatus().observe(fragment.getViewLifecycleOwner(), statusObserver);
    }
}
