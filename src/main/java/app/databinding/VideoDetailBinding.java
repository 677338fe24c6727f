/*
 * Binds the video detail layout to a VideoDetailModel. setVariable() accepts the model under
 * variable id 22, sets dirty bit 1 and requests a rebind; executeBindings() later copies the
 * title, duration and description into three labels. invalidateAll() sets bit 2, so a new model
 * and a full invalidate both reach the labels through the same mask 3. The model's fields are read
 * only during such a pass, because no field of the model is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import learn.video.VideoDetailModel;

public class VideoDetailBinding extends VideoCardBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 until the constructor's invalidateAll() replaces it with 2.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.container_title_video_detail, 4);
      sViewsWithIds.put(R.id.cv_video_detail, 5);
      sViewsWithIds.put(R.id.iv_banner_video_detail, 6);
   }

   public VideoDetailBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 4 holds the included toolbar, and ToolbarBinding.bind runs only when that view was
      // found; otherwise the base gets null. Slots 3, 2 and 1 are passed to the base in that
      // order.
      super(bindingComponent, root, 0, bindings[4] != null ? ToolbarBinding.bind((View) bindings[4]) : null,
            (MaterialCardView) bindings[5], (YouTubePlayerView) bindings[6], (Label) bindings[3],
            (Label) bindings[2], (Label) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      titleLabel.setTag(null);
      subtitleLabel.setTag(null);
      footerLabel.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Any other id is refused, and a value of the wrong type for id 22 throws
      // ClassCastException.
      if (22 == variableId) {
         viewModel = (VideoDetailModel) variable;
         synchronized (this) {
            mDirtyFlags |= 1L;
         }
         notifyPropertyChanged(22);
         requestRebind();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      VideoDetailModel model = viewModel;
      int duration = 0;
      // Mask 3 covers bit 1 (model set) and bit 2 (invalidateAll); with neither bit set, no label
      // is touched.
      long changed = dirtyFlags & 3L;
      String title = null;
      String description;
      // With a null model the labels still get updated, receiving null text and a duration of 0.
      if (changed != 0L && model != null) {
         title = model.videoTitle;
         duration = model.videoDuration;
         description = model.videoDesc;
      } else {
         description = null;
      }
      if (changed != 0L) {
         TextBindings.bindText(titleLabel, title);
         TextBindings.bindDuration(subtitleLabel, duration);
         TextBindings.bindText(footerLabel, description);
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
         // Overwrites the flags with 2, which the mask 3 in executeBindings() catches, so the next pass rebinds
         // even with no model set.
         mDirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The base receives 0 observed local fields, so later edits to the model's fields do not
      // trigger a rebind; the labels change only after setVariable() or invalidateAll().
      return false;
   }
}
