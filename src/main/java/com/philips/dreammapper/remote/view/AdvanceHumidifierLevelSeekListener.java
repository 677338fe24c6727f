/*
 * Sends the advanced humidifier level chosen when a drag on its seek bar ends. The last position
 * from onProgressChanged picks a name from one of two level-name lists, chosen by device model.
 * The view model maps that name to a level number and sets it. AdvanceHumidifierLevelCallback is
 * then attached to the device-name data to show the outcome.
 */
package com.philips.dreammapper.remote.view;

import android.widget.SeekBar;

public final class AdvanceHumidifierLevelSeekListener implements SeekBar.OnSeekBarChangeListener {
    public int progress;

    public final RemoteControlHomeFragment fragment;

    // View lifecycle owner that the device-name observer is currently registered with.
    private Object observedOwner;

    public AdvanceHumidifierLevelSeekListener(RemoteControlHomeFragment remoteControlHomeFragment) {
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
        // The progress indexes the chosen list directly, so it must lie within that list's bounds.
        String number2 = fragment.getViewModel().isD1OrD6Model() ? fragment.getViewModel().getAdvanceDevicHumidifiertLevelNames().get(progress) : fragment.getViewModel().getAdvanceDeviceNameHumidifiertLevelNames().get(progress);
        Integer humidiferLevel = null;
        if(number2 != null) {
             humidiferLevel = fragment.getViewModel().findAdvanceHUmidifierLevel(number2);
        }

        // When the name is null, the level stays null and String.valueOf passes the text "null".
        fragment.getViewModel().setAdvanceDevicHumidifiertLevel(String.valueOf(humidiferLevel));
        // Owners are compared by reference, so a callback is registered once per view lifecycle
        // owner and repeated drags do not add more.
        if (observedOwner != fragment.getViewLifecycleOwner()) {
            observedOwner = fragment.getViewLifecycleOwner();
            fragment.getViewModel().getDeviceName().observe(fragment.getViewLifecycleOwner(), new ObserverAdapter(new AdvanceHumidifierLevelCallback(fragment)));
        }
    }
}
