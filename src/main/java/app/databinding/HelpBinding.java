/*
 * Binds a help screen made of an included header toolbar, a tab layout with two tab items, and a
 * fragment container. The layout binds no data. The constructor maps six views into the parent's
 * typed fields, stores itself on the root view and schedules a pass, and that pass only clears the
 * dirty flag. Because onFieldChange returns false and setVariable refuses every id, only
 * invalidateAll ever marks it dirty after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.philips.platform.uid.view.widget.UIDBasicTabItem;
import com.philips.platform.uid.view.widget.UIDTabsLayout;
import com.philips.sleepmapper.root.R;

public class HelpBinding extends TabsLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set before the first pass, so hasPendingBindings() starts true.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.help_header, 1);
        sViewsWithIds.put(R.id.help_tab_layout, 2);
        sViewsWithIds.put(R.id.faq_tab, 3);
        sViewsWithIds.put(R.id.support_tab, 4);
        sViewsWithIds.put(R.id.help_fragment_container, 5);
    }

    public HelpBinding(DataBindingComponent dataBindingComponent, View view) {
        // Builds a six-slot views array: the root at slot 0, and slots 1 to 5 from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private HelpBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The header slot holds an included toolbar layout. It is wrapped with
        // ToolbarBinding.bind, or left null if the view is absent.
        super(dataBindingComponent, view, 0, (UIDBasicTabItem) views[3], (FragmentContainerView) views[5], views[1] != null ? ToolbarBinding.bind((View) views[1]) : null, (UIDTabsLayout) views[2], (UIDBasicTabItem) views[4]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Stores this binding on the root view under the data binding key.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial all-bits value, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /** The layout has no variables: every id is refused. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Sets the only flag bit so hasPendingBindings() stays true until executeBindings() runs.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Nothing is bound from data, so executeBindings() only clears the flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
