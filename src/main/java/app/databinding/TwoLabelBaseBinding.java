/*
 * Holds the title and description labels of a coaching text layout, set once in the constructor,
 * and a CoachingUiModel that setViewModel implementations receive.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;

import app.coaching.CoachingUiModel;

public abstract class TwoLabelBaseBinding extends ViewDataBinding {
    public CoachingUiModel viewModel;
    public final Label titleLabel;
    public final Label descriptionLabel;
    /** The label MotivationFragment shows the quoted answer in. */
    public final Label feedbackText;

    public TwoLabelBaseBinding(Object component, View view, int localFieldCount, Guideline guideline2, Guideline guideline1, Label titleLabel, Label descriptionLabel) {
        super(component, view, localFieldCount);
        this.titleLabel = titleLabel;
        this.descriptionLabel = descriptionLabel;
        // feedbackText is the same Label object as titleLabel, so text written through either name
        // replaces what the other shows.
        this.feedbackText = titleLabel;
    }

    public abstract void setViewModel(CoachingUiModel model);
}
