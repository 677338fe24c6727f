/*
 * Watches a seek bar and records its latest progress. When the user releases the thumb, it
 * launches SetRampPressureCoroutine in the view model's scope with that value. Intermediate
 * positions are only stored, so one coroutine runs per release.
 */
package app.remote.callbacks;

import android.widget.SeekBar;

import app.remote.SetRampPressureCoroutine;

import androidx.lifecycle.ViewModelKt;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;
import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;

import java.util.Objects;

import coroutines.CoroutineLauncher;

public final class TempSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Last progress reported. It starts at 0, so a release with no earlier change sends 0;
     * otherwise it sends the last value seen.
     */
    public int progress;
    public final RemoteControlHomeFragment fragment;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public TempSeekBarListener(RemoteControlHomeFragment remoteControlHomeFragment) {
        this.fragment = remoteControlHomeFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic changes to progress are recorded too.
        this.progress = progress;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        RemoteControlHomeFragment remoteControlHomeFragment = this.fragment;
        RemoteControlViewModel viewModel = remoteControlHomeFragment.getViewModel();
        int i = this.progress;
        Objects.requireNonNull(viewModel);
        // The view model scope keeps the launched coroutine running after the fragment's view goes
        // away, until the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new SetRampPressureCoroutine(viewModel, i, null), 3, null);
    }
}
