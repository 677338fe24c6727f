/*
 * Binds a coaching summary layout that declares no variables to CoachingSummaryBaseBinding.
 * mapBindings fills a four-slot array, with the root at 0 and the three ids below at 1 to 3. The
 * private constructor casts the two buttons and the container, passes them up, tags the view and
 * calls invalidateAll. dirtyFlags, guarded by the binding's lock, tracks whether executeBindings
 * is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.sleepmapper.root.R;

public class CoachingSummaryBinding extends CoachingSummaryBaseBinding {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * The constructor's invalidateAll sets this to 1. executeBindings resets it to 0, and with no
     * expressions to evaluate that is all it does.
     */
    public long dirtyFlags = -1L;

    public CoachingSummaryBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIndexMap));
    }

    private CoachingSummaryBinding(DataBindingComponent component, View view, Object[] bindings) {

        super(component, view, 0, (Button) bindings[2],
                (RelativeLayout) bindings[1], (Button) bindings[3]);
        // root

        ((ConstraintLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIndexMap.put(R.id.coaching_summary_btn, 1);
        viewIndexMap.put(R.id.back_button, 2);
        viewIndexMap.put(R.id.done_button, 3);
    }

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
