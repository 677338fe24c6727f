/*
 * Turns a release of the flex seek bar into a comfort-setting command. The last recorded progress
 * is mapped through the view model's comfortTypeMaps to a flex value, and SetComfortJob is
 * launched in the view model's scope with it. A FlexValueHandler is then attached to the connected
 * LiveData to update the text or roll the bar back. onProgressChanged only records the position,
 * so onStopTrackingTouch relies on it having run first. connectedObserver holds the single active
 * observer across releases.
 */
package com.philips.dreammapper.remote.view;

import android.widget.SeekBar;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.device.settings.FlexSettingMaps;
import app.remote.SetComfortJob;
import androidx.lifecycle.ViewModelKt;

import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;

import coroutines.CoroutineLauncher;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FlexSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RemoteControlHomeFragment fragment;
    /**
     * Updated whatever fromUser is, so a setProgress rollback from FlexValueHandler also changes
     * it.
     */
    public int progress;
    private ObserverAdapter connectedObserver;

    public FlexSeekBarListener(RemoteControlHomeFragment remoteControlHomeFragment) {
        this.fragment = remoteControlHomeFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        this.progress = value;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        RemoteControlViewModel viewModel = this.fragment.getViewModel();
        // Keys are offset by one from the seek-bar position: progress 0 reads key 1, and progress
        // 4 reads key 5.
        String str = viewModel.comfortTypeMaps.valueMap.get(this.progress + 1);
        Integer valueOf = null;
        if (str != null) {
            // Find the setting key whose label matches the selected one
            FlexSettingMaps flexSettingMaps = viewModel.comfortTypeMaps;
            Objects.requireNonNull(flexSettingMaps);
            Iterable entries = flexSettingMaps.valueMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entries, "flexSetting.entries");
            Iterator iterator = entries.iterator();
            Object next;
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (!Intrinsics.areEqual(((Map.Entry) next).getValue(), str));
            Map.Entry entry = (Map.Entry) next;
            if (entry != null) {
                valueOf = (Integer) entry.getKey();
            }
        }
        int flexValue = valueOf;
        RemoteControlViewModel controlViewModel = this.fragment.getViewModel();
        // The fixed key "Flex" yields the comfort type that is sent along with flexValue.
        int flexType = viewModel.findComfortTypeByValue("Flex");
        Objects.requireNonNull(controlViewModel);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(controlViewModel), null, 0, new SetComfortJob(controlViewModel, flexType, flexValue, 0, null), 3, null);
        LiveData<Boolean> liveData = this.fragment.getViewModel().connected;
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        Function1 function1 = new FlexValueHandler(this.fragment, flexValue);
        // Each release replaces the previous observer on connected, and it lasts until the view is
        // destroyed. LiveData passes the current value to a new observer as soon as it becomes
        // active.
        if (this.connectedObserver != null) {
            liveData.removeObserver(this.connectedObserver);
        }
        this.connectedObserver = new ObserverAdapter(function1);
        liveData.observe(viewLifecycleOwner, this.connectedObserver);
    }
}
