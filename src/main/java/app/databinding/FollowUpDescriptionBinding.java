/*
 * Binds the follow-up reminder description: a title and a description label in a ConstraintLayout,
 * with no variables and no observed fields. mapBindings fills three slots from idToIndex, and the
 * private constructor passes the labels to FollowUpDescriptionBindingBase. The dirty-flag word,
 * guarded by synchronized(this), is set to 4 by invalidateAll, cleared by executeBindings and
 * tested for zero by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.reminders.RemindersUiModel;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class FollowUpDescriptionBinding extends FollowUpDescriptionBindingBase {
    
    public static final SparseIntArray idToIndex = new SparseIntArray();
    
    static {
        
        // Slot 0 is the root ConstraintLayout, so the title and description take slots 1 and 2.
        idToIndex.put(R.id.follow_up_reminder_title, 1);
        idToIndex.put(R.id.follow_up_reminder_desc, 2);
    }
    
    
    public long mDirtyFlags;
    
    public FollowUpDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idToIndex));
    }
    
    /**
     * The parameter name shadows the static id map: inside this constructor, idToIndex is the
     * array of found views. Slot 2 (the description) is passed before slot 1 (the title).
     */
    private FollowUpDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] idToIndex) {
        super(bindingComponent, root, 0, (Label) idToIndex[2], (Label) idToIndex[1]);
        // -1 marks all bits dirty until invalidateAll below replaces it with 0x4. It is set after
        // super because an instance field cannot be assigned before the superclass constructor
        // runs.
        this.mDirtyFlags = -1L;
        
        final ConstraintLayout constraint_layout = (ConstraintLayout) idToIndex[0];
        constraint_layout.setTag(null);
        
        // Storing the binding under R.id.dataBinding on the root lets the data-binding library
        // find it from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }
    
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flags are reset. No view is written, because the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    
    /**
     * The item is ignored: nothing is stored and no rebind is requested.
     */
    @Override
    public void setViewModel(RemindersUiModel item) {
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
