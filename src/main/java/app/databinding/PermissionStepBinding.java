/*
 * Base binding for a step screen with an icon, two buttons, several labels, a progress bar and two
 * included bindings, a slider and a header pager. The constructor stores the views in fields. A
 * GoalsUiModel field is declared for the subclass's setStepInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import goals.GoalsUiModel;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class PermissionStepBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Label titleLabel;

  @NonNull
  public final Label subtitleLabel;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final SliderBinding includedContent;

  @NonNull
  public final Label footerLabel;

  @NonNull
  public final AbstractDataPagerBinding includedHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Label skipLabel;

  /**
   * Declared for setStepInfo in a subclass; this class never assigns it.
   */
  public GoalsUiModel mStepInfo;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The two guidelines and the scroll view are accepted in the layout's order but not stored.
   * progressIndicator is kept in the field progressBar.
   */
  public PermissionStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, Button primaryButton, Label titleLabel, Label subtitleLabel,
      Button secondaryButton, SliderBinding includedContent, Guideline guidelineHorizontalLeft,
      Guideline guidelineHorizontalRight, Label footerLabel, AbstractDataPagerBinding includedHeader,
      ProgressBar progressIndicator, Label skipLabel, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.secondaryButton = secondaryButton;
    this.includedContent = includedContent;
    this.footerLabel = footerLabel;
    this.includedHeader = includedHeader;
    this.progressBar = progressIndicator;
    this.skipLabel = skipLabel;
  }

  public abstract void setStepInfo(@Nullable GoalsUiModel stepInfo);
}
