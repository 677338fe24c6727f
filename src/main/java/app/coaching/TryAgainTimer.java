/*
 * Runs a 10-second countdown with one-second ticks on the try-again progress button. Each tick
 * shows the seconds left, fills the progress bar further and hides the action button. When it
 * finishes, the button returns with the try-again label, the text resets to "10" and the adapter's
 * videoState goes back to 0. ClickRouter mode 0 creates it and starts it.
 */
package app.coaching;

import android.os.CountDownTimer;

import com.philips.platform.uid.view.widget.Button;
import com.philips.sleepmapper.root.R;

import app.databinding.ProgressButtonBinding;

import viewutils.ViewUtils;

// ====================================================================
// TRY AGAIN TIMER
// ====================================================================
public final class TryAgainTimer extends CountDownTimer {
    public final ProgressButtonBinding binding;
    public final CoachingPagerAdapter fragment;

    public TryAgainTimer(ProgressButtonBinding progressButtonBinding, CoachingPagerAdapter coachingPagerAdapter) {
        // 10000 ms in total, with a tick every 1000 ms.
        super(10000L, 1000L);
        this.binding = progressButtonBinding;
        this.fragment = coachingPagerAdapter;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long l) {
        // Converts milliseconds left to whole seconds, for example 9000 → 9 and 8600 → 9.
        int roundToInt = Math.round(l * 0.001F);
        this.binding.progressBar.setText(String.valueOf(roundToInt));
        // Progress rises as the seconds fall: 10 s gives 10, 5 s gives 60 and 1 s gives 100.
        this.binding.progressBar.setProgress((11 - roundToInt) * 10);
        ViewUtils.hideView(this.binding.actionButton);
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.binding.actionButton.setText(this.fragment.context.getString(R.string.GENERIC_TRY_AGAIN_LABEL));
        // Marks the countdown as over, the same value VideoReadyListener changes to 1 when
        // playback starts.
        this.fragment.videoState = 0;
        this.binding.progressBar.setText("10");
        Button button = this.binding.actionButton;
        ViewUtils.showView(button);
    }
}
