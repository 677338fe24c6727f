/*
 * Binds the feeds screen layout to typed view fields without any data expressions. The public
 * constructor collects the inflated views into an eleven-slot array using the ids in
 * sViewsWithIds, with the root at slot 0. The private constructor hands those slots to the base
 * class and wraps slot 1 in a ToolbarBinding. Because nothing is bound, the dirty-flag methods
 * only track whether a rebind was requested: invalidateAll sets a flag, hasPendingBindings reports
 * it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.philips.sleepmapper.root.R;

public class FeedsFragmentBinding extends FeedsFragmentBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The listed ids fill slots 1 through 10 and slot 0 is the root ConstraintLayout, so the
        // count of 11 passed to mapBindings must exceed the highest slot used here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 1);
        sViewsWithIds.put(R.id.tab_layout_feeds, 2);
        sViewsWithIds.put(R.id.tab_new_feeds, 3);
        sViewsWithIds.put(R.id.tab_old_feeds, 4);
        sViewsWithIds.put(R.id.vw_line, 5);
        sViewsWithIds.put(R.id.recyclervw_feeds, 6);
        sViewsWithIds.put(R.id.label_no_feeds, 7);
        sViewsWithIds.put(R.id.label_delete_all, 8);
        sViewsWithIds.put(R.id.progress_circular, 9);
        sViewsWithIds.put(R.id.notificationbanner, 10);
    }

    public FeedsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FeedsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot 1 gives a null toolbar binding, so ToolbarBinding.bind is never called on a
        // missing view.
        super(bindingComponent, root, 0
            , (com.philips.platform.uid.view.widget.Label) bindings[8]
            , (com.philips.platform.uid.view.widget.Label) bindings[7]
            , (com.philips.platform.uid.view.widget.UIDNotificationBarBanner) bindings[10]
            , (com.philips.platform.uid.view.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.philips.platform.uid.view.widget.UIDTabsLayout) bindings[2]
            , (com.philips.platform.uid.view.widget.UIDBasicTabItem) bindings[3]
            , (com.philips.platform.uid.view.widget.UIDBasicTabItem) bindings[4]
            , bindings[1] != null ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.view.View) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root tag is set before invalidateAll so the binding can be looked up from its root
        // view once the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has no variables, so one bit is enough: any non-zero value makes
                // hasPendingBindings return true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change ever marks this binding dirty or schedules a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no bound expressions, only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and
     * executeBindings brings it back to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables to accept.
        return false;
    }
}
