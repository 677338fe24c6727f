/*
 * Holds the views of a card layout as public final fields: the title, subtitle and footer labels,
 * the icon, the content layout and the included toolbar's binding. A generated subclass looks
 * these up in the inflated root and passes them to this constructor, which forwards the binding
 * component, root view and count of observed local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;

public abstract class AbstractCardBinding extends ViewDataBinding {
   public final Label footerLabel;
   public final ImageView iconView;
   public final Label subtitleLabel;
   public final Label titleLabel;
   public final ToolbarBinding toolbarBinding;
   public final ConstraintLayout contentLayout;

   public AbstractCardBinding(Object bindingComponent, View root, int localFieldCount, Label titleLabel, MaterialCardView cardView, Label subtitleLabel, ImageView iconView, ConstraintLayout contentLayout, Label footerLabel, ToolbarBinding toolbarBinding, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.iconView = iconView;
      this.contentLayout = contentLayout;
      this.footerLabel = footerLabel;
      this.toolbarBinding = toolbarBinding;
   }
}
