/*
 * Turns a release of the heated temperature seek bar into a command. The last progress selects a
 * label from one of two label collections, and the view model turns that label into a level.
 * SetHeatedTemperatureCoroutine is launched with the level, and a CommandResultHandler observes
 * the label LiveData to confirm the change or roll it back. labelObserver holds the single active
 * observer across releases.
 */
package com.philips.dreammapper.remote.view;

import android.widget.SeekBar;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.remote.SetHeatedTemperatureCoroutine;
import androidx.lifecycle.ViewModelKt;

import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;

import coroutines.CoroutineLauncher;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ValueSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RemoteControlHomeFragment fragment;
    public int progress;
    private ObserverAdapter labelObserver;

    public ValueSeekBarListener(RemoteControlHomeFragment remoteControlHomeFragment) {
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
        // isD1OrD6Model picks baseLabels over advanceLabels. Both are read with the raw progress,
        // with no offset, unlike the flex bar.
        String str = (this.fragment.getViewModel().isD1OrD6Model() ? this.fragment.getViewModel().heatedTemperatureMaps.baseLabels : this.fragment.getViewModel().heatedTemperatureMaps.advanceLabels).get(this.progress);
        Integer valueOf = str != null ? Integer.valueOf(this.fragment.getViewModel().findHeatedTemperatureLevel(str)) : null;
        RemoteControlViewModel viewModel = this.fragment.getViewModel();
        // When no label exists for the progress, valueOf is null and String.valueOf turns it into
        // the text "null", which the coroutine then receives.
        String valueOf2 = String.valueOf(valueOf);
        Objects.requireNonNull(viewModel);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new SetHeatedTemperatureCoroutine(viewModel, valueOf2, null), 3, null);
        LiveData<String> liveData = this.fragment.getViewModel().label;
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        Function1 function1 = new CommandResultHandler(this.fragment);
        // Each release replaces the previous observer on label. It receives the current label as
        // soon as it becomes active.
        if (this.labelObserver != null) {
            liveData.removeObserver(this.labelObserver);
        }
        this.labelObserver = new ObserverAdapter(function1);
        liveData.observe(viewLifecycleOwner, this.labelObserver);
    }
}
