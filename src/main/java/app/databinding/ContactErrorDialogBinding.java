/*
 * Binds the contact error dialog layout. The constructor maps the root into four slots, with the
 * root ConstraintLayout at 0 and the title label, text label and positive button at 1 to 3. It
 * hands these views to ActionBaseBinding in the order title, root, text, button, tags the root
 * with itself and calls invalidateAll(). No variables or observed fields exist, so the only state
 * is the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

/**
 * Dialog binding with no variables. Bit 1, set by invalidateAll(), is the only flag, and executeBindings() clears it without
 * touching any view.
 */
public class ContactErrorDialogBinding extends ActionBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.contact_error_dialog_label, 1);
      sViewsWithIds.put(R.id.contact_error_dialog_text, 2);
      sViewsWithIds.put(R.id.positive_button, 3);
   }

   public ContactErrorDialogBinding(DataBindingComponent bindingComponent, View root) {
      // The count 4 sizes the array: slot 0 for the root plus the three ids listed in
      // sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private ContactErrorDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (Label) bindings[1], (ConstraintLayout) bindings[0], (Label) bindings[2], (Button) bindings[3]);
      // rootLayout is the field the base constructor set from slot 0, so this clears the tag on
      // the root ConstraintLayout.
      rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public void executeBindings() {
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
      // requestRebind() schedules executeBindings() rather than running it immediately, so the
      // flag stays at 1 until that pass runs.
      requestRebind();
   }

   /** The layout has no variables: every id is refused. */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The base receives 0 observed local fields, so no field change is ever reported here.
      return false;
   }
}
