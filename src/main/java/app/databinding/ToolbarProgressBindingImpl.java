/*
 * Resolves a layout's toolbar include, parent LinearLayout and circular progress bar into
 * AbstractToolbarProgressBinding fields. No expressions or variables are bound, so pendingFlags
 * only records whether a rebind is pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class ToolbarProgressBindingImpl extends AbstractToolbarProgressBinding {

    /**
     * Slot indices for mapBindings; slot 0 is the root ConstraintLayout, so three ids need four
     * slots.
     */
    public static final SparseIntArray viewIdMap;

    public long pendingFlags;


    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lyt_toolbar_generic_id, 1);
        viewIdMap.put(R.id.parent_layout, 2);
        viewIdMap.put(R.id.progress_circular, 3);
    }

    public ToolbarProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ToolbarProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar is bound only when slot 1 was found; when it is bound, a missing toolbar
        // child makes ToolbarBinding.bind throw.
        super(bindingComponent, root, 0, bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null, (LinearLayout) bindings[2], (ProgressBar) bindings[3]);
        // Replaced at once by invalidateAll, which sets the flags to 1.
        this.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (!(this.pendingFlags != 0)) {
                return false;
            }
            return true;
        }
    }


    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
