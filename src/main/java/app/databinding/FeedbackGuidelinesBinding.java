/*
 * Base binding for a two-label guidelines layout, with a CoachingUiModel field for the subclass's
 * setFeedback.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.coaching.CoachingUiModel;

import com.philips.platform.uid.view.widget.Label;

public abstract class FeedbackGuidelinesBinding extends ViewDataBinding {
  @NonNull
  public final Label startLabel;

  @NonNull
  public final Label endLabel;

  public CoachingUiModel mFeedback;
  /** The label MotivationFragment shows the quoted answer in. */
  public final Label feedbackText;

  /**
   * The guideline parameters are not stored. startLabel is also kept as feedbackText, so both
   * fields refer to one label.
   */
  public FeedbackGuidelinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline firstFeedbackGuidelineLeftMargin, Guideline firstFeedbackGuidelineRightMargin,
      Label startLabel, Label endLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.feedbackText = startLabel;
  }

  public abstract void setFeedback(@Nullable CoachingUiModel feedback);
}
