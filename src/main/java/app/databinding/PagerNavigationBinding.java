/*
 * Wraps a pager navigation row for DotNavigationBinding: a previous button, a dot indicator and a
 * next button. No data is bound to these views. A pass only clears the dirty flags, so this
 * class's work is finding the three views and reporting pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.DotNavigationIndicator;
import com.philips.sleepmapper.root.R;

public class PagerNavigationBinding extends DotNavigationBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Slot 1 holds the previous button, slot 2 the indicator and slot 3 the next button. Slot
        // 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prev_button, 1);
        sViewsWithIds.put(R.id.pager_indicator, 2);
        sViewsWithIds.put(R.id.next_button, 3);
    }

    public PagerNavigationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PagerNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the views in the order next, indicator, previous, which is the reverse of
        // their slot order.
        super(bindingComponent, root, 0, (Button) bindings[3], (DotNavigationIndicator) bindings[2], (Button) bindings[1]);
        // -1 keeps hasPendingBindings() true until invalidateAll() sets bit 1 and the following
        // pass clears it.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
