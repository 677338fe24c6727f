/*
 * Concrete data binding for a ConstraintLayout holding a circular ProgressBar, with no variables
 * or bound expressions. The constructor maps two views, passes the layout and the bar to
 * LoadingBinding, tags the root with this binding and calls invalidateAll; executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class ProgressCircularBinding extends LoadingBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 in the two-element array from mapBindings; slot 0 is the root layout cast in the
        // private constructor.
        sViewsWithIds.put(R.id.progress_circular, 1);
    }

    public long dirtyFlags;

    public ProgressCircularBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProgressCircularBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (ProgressBar) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only hasPendingBindings reads the flags and executeBindings clears all of them, so
            // this 0x2 acts as a plain pending marker.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
