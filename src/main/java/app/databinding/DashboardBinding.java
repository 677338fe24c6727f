/*
 * Maps the dashboard's existing view tree into an 11-slot array and casts each slot to its widget
 * type for DashboardBaseBinding. The layout includes a therapy report card in slot 2, which is
 * bound as a child binding, so pending checks, invalidation and execution pass through to it. A
 * single long of dirty flags, locked on this binding, records whether a rebind is needed.
 * onFieldChange sets a bit when the card reports a change, and executeBindings clears the flags
 * before running the card's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.philips.dreammapper.dashboard.view.CustomAdjustableViewPager;
import com.philips.platform.uid.view.widget.DotNavigationIndicator;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.UIDBasicTabItem;
import com.philips.platform.uid.view.widget.UIDTabsLayout;
import com.philips.sleepmapper.root.R;

@SuppressWarnings("unchecked")
public class DashboardBinding extends DashboardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;

    static {
        // Eleven slots in total: slot 1, the container, holds one include, the therapy_report_card
        // layout, and that include's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
                , new String[]{"therapy_report_card"}
                , new int[]{2}
                , new int[]{R.layout.therapy_report_card});
        // Maps view ids to slot indices in the bindings array. The private constructor reads each
        // slot back by the same index, so changing a number here means changing the matching cast
        // there.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tab_duration, 3);
        viewIds.put(R.id.tab_item_daily, 4);
        viewIds.put(R.id.tab_item_weekly, 5);
        viewIds.put(R.id.tab_item_monthly, 6);
        viewIds.put(R.id.greeting_viewpager, 7);
        viewIds.put(R.id.greeting_dot_navigator, 8);
        viewIds.put(R.id.viewpager_data, 9);
        viewIds.put(R.id.progressBar, 10);
    }

    /**
     * Starts at -1 so every bit reads as dirty. Any nonzero value means a rebind is pending, and
     * each read or write takes the lock on this binding.
     */
    public long mDirtyFlags = -1L;

    public DashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root passed in rather than inflating a new one; slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11, sIncludes, viewIds));
    }

    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the slots in the order the base constructor expects, with 1 local field for
        // observing the included card.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[1], (DotNavigationIndicator) bindings[8],
                (CustomAdjustableViewPager) bindings[7], (ProgressBar) bindings[10],
                (UIDTabsLayout) bindings[3], (UIDBasicTabItem) bindings[4], (UIDBasicTabItem) bindings[6],
                (UIDBasicTabItem) bindings[5], (TherapyCardBaseBinding) bindings[2],
                (ViewPager2) bindings[9]);
        // Clears the tags the mapping step used to locate these views.
        this.containerMain.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // the included card gets this binding as its container
        ViewDataBinding boundView = this.inclTherapyCard;
        if (boundView != null) {
            setContainedBinding(boundView);
        }
        // Tagging the root with this binding lets a later lookup on the same view return it
        // instead of mapping again.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and requests a rebind, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included card can hold pending changes of its own even when this binding's flags are
        // 0.
        if (this.inclTherapyCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any earlier bits are replaced by this single value.
            mDirtyFlags = 2L;
        }
        // Invalidates the card as well, so both bindings rebind in the same pass.
        this.inclTherapyCard.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 is handled; any other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeTherapyCard(TherapyCardBaseBinding TherapyCard, int fieldId) {
        switch (fieldId) {

            // field id 0 stands for a change of all properties
            case 0: {
                synchronized (this) {
                    // ORs in bit 1 and keeps any other dirty bits. Returning true tells the caller
                    // a rebind is needed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included card; no other local id is observed.
        switch (localFieldId) {
            case 0:
                return onChangeTherapyCard((TherapyCardBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the card runs, so a change reported during execution sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the card's pending bindings as part of this binding's pass.
        executeBindingsOn(this.inclTherapyCard);
    }
}
