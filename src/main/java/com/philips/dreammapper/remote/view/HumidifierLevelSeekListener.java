/*
 * Sends the humidifier setting chosen when a drag on the humidifier seek bar ends. The last
 * position indexes the humidifier level names, and the view model maps that name to a resistance
 * number and sets it. A HumidifierLevelCallback carrying the number is attached to the firmware
 * data to report the outcome.
 */
package com.philips.dreammapper.remote.view;

import android.widget.SeekBar;

public final class HumidifierLevelSeekListener implements SeekBar.OnSeekBarChangeListener {
    public int progress;

    public final RemoteControlHomeFragment fragment;

    private ObserverAdapter firmwareObserver;

    public HumidifierLevelSeekListener(RemoteControlHomeFragment remoteControlHomeFragment) {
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
        String getmHumidifierLevelNames = this.fragment.getViewModel().getmHumidifierLevelNames().get(this.progress);

        Integer num = null;
        if (getmHumidifierLevelNames != null) {
            // A null name leaves num null, and String.valueOf then sends the text "null".
            num = (Integer) fragment.getViewModel().findMaskResistance(getmHumidifierLevelNames);
        }
        fragment.getViewModel().setMaskResistance(String.valueOf(num));
        // The previous drag's observer is removed first, so only the callback holding the latest
        // value reacts to firmware updates.
        if (this.firmwareObserver != null) {
            this.fragment.getViewModel().getFirmware().removeObserver(this.firmwareObserver);
        }
        this.firmwareObserver = new ObserverAdapter(new HumidifierLevelCallback(this.fragment, num));
        this.fragment.getViewModel().getFirmware().observe(this.fragment.getViewLifecycleOwner(), this.firmwareObserver);
    }
}
