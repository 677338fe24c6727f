package app.coaching;

import android.widget.SeekBar;

import app.databinding.RateMotivationBaseBinding;

public final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RateMotivationBaseBinding binding;
    public final FeedbackPagerAdapter owner;

    public ProgressSeekBarListener(RateMotivationBaseBinding binding, FeedbackPagerAdapter owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // seek bar progress starts at 0, the rating at 1
        String valueOf = String.valueOf(progress + 1);
        binding.valueLabel.setText(valueOf);
        CoachingUiModel model = owner.uiModel;
        // Parsing the label gives back progress + 1, so progress 4 stores rating 5. fromUser is ignored,
        // so programmatic changes also update the rating.
        model.rating = Integer.valueOf(valueOf).intValue();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


}
