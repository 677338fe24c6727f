/*
 * Concrete binding for the old feed row. It maps the row's five tagged views, then on each
 * executeBindings pass copies the FeedsUiModel's action text, description and title into the
 * labels, and shows or hides the icon and title from the model's deletable and navigation flags.
 * Dirty bit 1 marks a new view model (setViewModel) and bit 2 marks invalidate-all. Views are
 * written only when one of these two bits is pending.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.dreammapper.feeds.view.FeedItem.FeedsUiModel;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OldFeedItemBinding extends OldFeedItemBindingBase {
   /**
    * Starts with every bit set so a pass is pending from construction. The constructor's
    * invalidateAll then narrows this to bit 2.
    */
   public long mDirtyFlags = -1L;

   public OldFeedItemBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings collects the layout's five tagged views into slots 0 to 4. No id map is given,
      // so every slot comes from a binding tag.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
   }

   private OldFeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3 is the icon, 4 the title, 2 the subtitle and 1 the date; slot 0 is the card root. A
      // local field count of 0 means no observable fields, which is why onFieldChange always
      // returns false.
      super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (Label) bindings[4], (Label) bindings[2], (Label) bindings[1]);
      iconView.setTag(null);
      titleLabel.setTag(null);
      subtitleLabel.setTag(null);
      dateLabel.setTag(null);
      ((MaterialCardView) bindings[0]).setTag(null);
      // Clearing the mapping tags and then tagging the root with this binding lets the binding be
      // looked up later from the root view.
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Reading and clearing the flags under the same lock means a setViewModel that races this
      // pass sets a fresh bit and requests another pass, instead of being wiped out.
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      FeedsUiModel model = viewModel;
      // 3 is bit 1 or bit 2, so either a new model or a full invalidation leads to a view update.
      long changed = dirtyFlags & 3L;
      String actionText = null;
      int iconVisibility = 0;
      String description;
      String title;
      int titleVisibility;
      if (changed != 0L) {
         boolean hasNavigation;
         boolean deletable;
         if (model != null) {
            actionText = model.actionButtonText;
            description = model.description;
            hasNavigation = model.hasNavigation();
            title = model.title;
            deletable = model.isDeletable;
         } else {
            description = null;
            title = null;
            deletable = false;
            hasNavigation = false;
         }
         if (changed != 0L) {
            dirtyFlags |= hasNavigation ? 8L : 4L;
         }
         if ((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= deletable ? 32L : 16L;
         }
         // 0 is View.VISIBLE and 8 is View.GONE. For example, a model with navigation but not
         // deletable shows the title and hides the icon. A null model makes both flags false, so
         // both views are hidden and all three texts become null.
         titleVisibility = hasNavigation ? 0 : 8;
         if (!deletable) {
            iconVisibility = 8;
         }
      } else {
         // These defaults only satisfy definite assignment. The guard below uses the same 3-bit
         // test, so they are never written to views.
         description = null;
         title = null;
         titleVisibility = 0;
      }

      if ((dirtyFlags & 3L) != 0L) {
         iconView.setVisibility(iconVisibility);
         titleLabel.setVisibility(titleVisibility);
         // The title label shows actionButtonText, and the date label shows the model's title.
         TextViewBindingAdapter.setText(titleLabel, actionText);
         TextViewBindingAdapter.setText(subtitleLabel, description);
         TextViewBindingAdapter.setText(dateLabel, title);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // This replaces the flags rather than OR-ing them. A pending bit 1 is dropped, but bit 2
         // alone still passes the 3 mask, so the whole model is reapplied anyway.
         mDirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setViewModel(FeedsUiModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         mDirtyFlags |= 1L;
      }
      // Notifies property listeners registered on this binding before the rebind is scheduled.
      notifyPropertyChanged(20);
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns false for every id, so the model can only be set through setViewModel.
      return false;
   }
}
