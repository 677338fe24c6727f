/*
 * Each constructor stores the views of one of two card layouts and fixes layoutKind: 0 for the
 * card-view layout, 1 for the constraint-layout one. Views whose type differs between the layouts
 * are held as Object, so getRoot and callers cast them by kind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.Switch;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by two layouts; {@code layoutKind} tells which one was bound.
 */
  public final class CardBinding implements ViewBinding {
    public final Object rootView;
    public final Label titleLabel;

    public final Label subtitleLabel;

    public final ImageView icon;

    /**
     * A Label in kind 0 and a Switch in kind 1. Check layoutKind before casting, since the wrong
     * cast throws ClassCastException.
     */
    public final Object toggle;

    /**
     * A LinearLayout in kind 0 and a ProgressBar in kind 1.
     */
    public final Object progress;

    public final int layoutKind;

    /**
     * A MaterialCardView in kind 0 and a ConstraintLayout in kind 1.
     */
    public final Object secondaryView;

    @Override public View getRoot() {
      switch (layoutKind) {
        case 0:
          return (MaterialCardView) rootView;
        case 1:
        // Any kind other than 0 is treated as the constraint-layout variant.
        default:
          return (ConstraintLayout) rootView;
      }
    }

    public CardBinding(
            MaterialCardView rootView, LinearLayout progress, Label titleLabel, Label subtitleLabel, ImageView icon, Label toggle, MaterialCardView secondaryView) {
      this.layoutKind = 0;
      this.rootView = rootView;
      this.progress = progress;
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.icon = icon;
      this.toggle = toggle;
      this.secondaryView = secondaryView;
    }

    public CardBinding(
            ConstraintLayout rootView, ConstraintLayout secondaryView, ImageView icon, Label titleLabel, Label subtitleLabel, ProgressBar progress, Switch toggle) {
      this.layoutKind = 1;
      this.rootView = rootView;
      this.secondaryView = secondaryView;
      this.icon = icon;
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.progress = progress;
      this.toggle = toggle;
    }

}
