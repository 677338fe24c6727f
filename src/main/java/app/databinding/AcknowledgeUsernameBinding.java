/*
 * Data binding for the acknowledge-username layout. It maps the root's views to the included
 * toolbar, the acknowledgement label and the OK button. It keeps one dirty flag: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it. The layout declares no variables,
 * so a binding pass has nothing to write to the views.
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

public class AcknowledgeUsernameBinding extends ButtonBarBaseBinding {
   /**
    * Binding slot of each view that has an id. Slot 0 is the root, so mapBindings is told there
    * are 4 slots.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.include_toolbar, 1);
      sViewsWithIds.put(R.id.enterUsernameAckText, 2);
      sViewsWithIds.put(R.id.btnOkForgotUsernamePwd, 3);
   }

   public AcknowledgeUsernameBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private AcknowledgeUsernameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 holds the included toolbar's root view, which gets its own binding. If that view is
      // absent, the toolbar binding is null.
      super(bindingComponent, root, 0, (Button) bindings[3], (Label) bindings[2],
            bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Tags the root with this binding so it can be looked up from the view later.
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
         // Any nonzero value means a binding pass is pending; executeBindings resets it to 0.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
