/*
 * Forwards a SeekBar's progress to a GoalsDetailFragment so that its slider label follows the
 * current value.
 */
package goals.ui.callbacks;

import android.widget.SeekBar;

import com.philips.dreammapper.goals.view.GoalsDetailFragment;

public final class GoalsDetailSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final GoalsDetailFragment fragment;

    public GoalsDetailSeekBarListener(final GoalsDetailFragment goalsDetailFragment) {
        this.fragment = goalsDetailFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // fromUser is ignored, so both user drags and programmatic progress changes update the
        // label.
        this.fragment.updateSliderLabel(progress);
    }

    /**
     * Touch start and stop need no handling; only progress changes matter here.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
