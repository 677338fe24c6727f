/*
 * Binding for the learn screen: a tab layout with apnea, equipment and troubleshooting tabs above
 * a fragment container. The layout has no binding expressions or variables. This class only
 * locates the views through viewIdMap, tags the root with itself and keeps a dirty flag for
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.sleepmapper.root.R;

public class LearnBinding extends TabsBindingBase {

    public static final SparseIntArray viewIdMap;

    static {
        // mapBindings fills 6 slots: slot 0 is the root ConstraintLayout, and slots 1 to 5 are
        // found by these ids.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.learn_tablayout, 1);
        viewIdMap.put(R.id.apnea_tab, 2);
        viewIdMap.put(R.id.equipment_tab, 3);
        viewIdMap.put(R.id.troubleshooting_tab, 4);
        viewIdMap.put(R.id.learn_fragment_container, 5);
    }

    public long dirtyFlags = -1;

    public LearnBinding(DataBindingComponent $bi,
            View $root) {
        this($bi, $root, ViewDataBinding.mapBindings($bi, $root, 6, null, viewIdMap));
    }

    private LearnBinding(DataBindingComponent $bi,
            View $root, Object[] $bindings) {
        // The superclass takes the views in its own order (two tabs, container, tab layout, last
        // tab), not in slot order.
        super($bi, $root, 0, (com.philips.platform.uid.view.widget.UIDBasicTabItem) $bindings[2]
                , (com.philips.platform.uid.view.widget.UIDBasicTabItem) $bindings[3]
                , (androidx.fragment.app.FragmentContainerView) $bindings[5]
                , (com.philips.platform.uid.view.widget.UIDTabsLayout) $bindings[1]
                , (com.philips.platform.uid.view.widget.UIDBasicTabItem) $bindings[4]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) $bindings[0]).setTag(null);
        $root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply; resetting the flag only ends the pending state.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 1 instead of the initial -1; either value counts as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** The layout has no variables: every id is refused. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
