/*
 * Base binding for a feedback content layout. It holds the layout's views and a CoachingUiModel
 * slot that subclasses fill through setFeedback. The constructor stores each view under its layout
 * name and again under a second set of names, so both names refer to one object. Only the two
 * guidelines go unstored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.coaching.CoachingUiModel;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;

public abstract class FeedbackContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final CoachingSummaryBaseBinding guidelinesContent;

  @NonNull
  public final Label titleLabel;

  @NonNull
  public final Label subtitleLabel;

  @NonNull
  public final Label footerLabel;

  @NonNull
  public final Label extraLabel;
  // the names the heart risk and feelings screens use: the close cross, the edit button, the summary buttons, the answer and the whole summary
  public final AppCompatImageView closeButton;
  public final Button editButton;
  public final CoachingSummaryBaseBinding includeSummaryBtn;
  public final Label summaryText;
  public final View summaryView;

  /**
   * Declared for the subclass's setFeedback; nothing in this class writes it.
   */
  public CoachingUiModel mFeedback;

  /**
   * The two guidelines are accepted so the parameters follow the layout's view order, but no field
   * keeps them.
   */
  public FeedbackContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, Button doneButton, Guideline secondFeedbackGuidelineLeftMargin,
      Guideline secondFeedbackGuidelineRightMargin, CoachingSummaryBaseBinding guidelinesContent,
      Label titleLabel, Label subtitleLabel, Label footerLabel, Label extraLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.doneButton = doneButton;
    this.guidelinesContent = guidelinesContent;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.footerLabel = footerLabel;
    this.extraLabel = extraLabel;
    // backIcon and closeButton, doneButton and editButton, guidelinesContent and
    // includeSummaryBtn, and subtitleLabel and summaryText are each the same object. summaryView
    // is the layout root, so hiding it hides the whole content.
    this.closeButton = backIcon;
    this.editButton = doneButton;
    this.includeSummaryBtn = guidelinesContent;
    this.summaryText = subtitleLabel;
    this.summaryView = _root;
  }

  public abstract void setFeedback(@Nullable CoachingUiModel feedback);
}
