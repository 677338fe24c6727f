/*
 * Binds the achievement pager layout, which has no variables. The constructor maps the root into a
 * three-slot array, with slot 0 cast to the root ConstraintLayout and slots 1 and 2 holding the
 * title label and ViewPager2 through sViewsWithIds. It passes those views to the base class and
 * tags the root with this binding. invalidateAll() and executeBindings() only set and clear a
 * dirty flag that hasPendingBindings() reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

/**
 * Pager screen with no bound variables. Bit 1 from invalidateAll() is the only flag.
 */
public class AchievementPagerBinding extends AbstractDataPagerBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1, all bits set; the constructor's invalidateAll() then sets it to 1, and each
    * executeBindings() sets it back to 0.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.previous_achievement_title, 1);
      sViewsWithIds.put(R.id.viewpager_data, 2);
   }

   public AchievementPagerBinding(DataBindingComponent bindingComponent, View root) {
      // The count 3 sizes the array: the root at slot 0 plus the two ids that sViewsWithIds maps
      // to slots 1 and 2.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private AchievementPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (Label) bindings[1], (ViewPager2) bindings[2]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Storing the binding under R.id.dataBinding lets the data binding library return this
      // instance when asked for the binding of the root view.
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public void executeBindings() {
      // There is nothing to bind, so this only clears the flag, and hasPendingBindings() then returns false.
      synchronized (this) {
         mDirtyFlags = 0L;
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
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   /** The layout has no variables: every id is refused. */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The base is given 0 observed local fields, so there is never a change to handle here.
      return false;
   }
}
