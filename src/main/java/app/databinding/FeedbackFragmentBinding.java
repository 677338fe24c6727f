/*
 * Base binding for the feedback fragment layout. It holds the buttons, labels and three included
 * bindings, plus a CoachingUiModel field for the subclass's setFeedback. The constructor stores
 * each view under its layout name, then points the second set of fields at those same objects.
 * Code using either set of names reaches the same views.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.coaching.CoachingUiModel;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TwoLabelBaseBinding guidelinesContent;

  @NonNull
  public final FeedbackGuidelinesBinding feedbackGuidelines;

  @NonNull
  public final CoachingSummaryBaseBinding feedbackList;

  @NonNull
  public final Label titleLabel;

  @NonNull
  public final Label subtitleLabel;

  @NonNull
  public final Label footerLabel;

  /**
   * Declared for setFeedback in a subclass; this class never assigns it.
   */
  public CoachingUiModel mFeedback;
  // the names MotivationFragment uses: the edit button, the summary buttons and the two answers
  public final Button editButton;
  public final CoachingSummaryBaseBinding includeSummaryBtn;
  public final TwoLabelBaseBinding includeFirstFeedback;
  public final FeedbackGuidelinesBinding includeSecondFeedback;
  public final View summaryView;

  /**
   * The guidelines and the scroll view are accepted in the layout's order but no field keeps them.
   */
  public FeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, Button doneButton, Guideline secondFeedbackGuidelineLeftMargin,
      Guideline secondFeedbackGuidelineRightMargin, TwoLabelBaseBinding guidelinesContent,
      FeedbackGuidelinesBinding feedbackGuidelines, CoachingSummaryBaseBinding feedbackList,
      ScrollView scrollView, Label titleLabel, Label subtitleLabel, Label footerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.doneButton = doneButton;
    this.guidelinesContent = guidelinesContent;
    this.feedbackGuidelines = feedbackGuidelines;
    this.feedbackList = feedbackList;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.footerLabel = footerLabel;
    // editButton is doneButton, includeSummaryBtn is feedbackList, includeFirstFeedback is
    // guidelinesContent and includeSecondFeedback is feedbackGuidelines. summaryView is the root,
    // so each pair is a single view or binding.
    this.editButton = doneButton;
    this.includeSummaryBtn = feedbackList;
    this.includeFirstFeedback = guidelinesContent;
    this.includeSecondFeedback = feedbackGuidelines;
    this.summaryView = _root;
  }

  public abstract void setFeedback(@Nullable CoachingUiModel feedback);
}
