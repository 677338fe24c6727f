/*
 * Resolves a layout's toolbar include, notification banner, progress bar and RecyclerView into
 * AbstractProfileBinding fields. No expressions or variables are bound, so the only state is
 * pendingFlags, which invalidateAll sets to 2 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.UIDNotificationBarBanner;
import com.philips.sleepmapper.root.R;

public class ProfileBindingImpl extends AbstractProfileBinding {

    /**
     * Slot indices for mapBindings; slot 0 is the root ConstraintLayout, so four ids need five
     * slots.
     */
    public static final SparseIntArray viewIdMap;

    public long pendingFlags;


    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container_title, 1);
        viewIdMap.put(R.id.rv_profile_screen, 2);
        viewIdMap.put(R.id.progress_circular, 3);
        viewIdMap.put(R.id.notificationbanner, 4);
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the toolbar include, which is bound only when found; ToolbarBinding.bind
        // throws if any of its six children is missing.
        super(bindingComponent, root, 0, bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null, (UIDNotificationBarBanner) bindings[4], (ProgressBar) bindings[3], (RecyclerView) bindings[2]);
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
            // Any nonzero flag counts as pending, so the value 2 set by invalidateAll reads as
            // true until executeBindings runs.
            if (!(this.pendingFlags != 0)) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }


    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
}
