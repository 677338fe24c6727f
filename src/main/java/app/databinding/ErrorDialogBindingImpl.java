/*
 * Resolves the error dialog layout's two labels, its positive button and its ConstraintLayout root
 * into AbstractErrorDialogBinding fields. With no expressions or variables, its only state is
 * pendingFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class ErrorDialogBindingImpl extends AbstractErrorDialogBinding {

    /**
     * Slot indices for mapBindings; slot 0 is the root layout, so three ids need four slots.
     */
    public static final SparseIntArray viewIdMap;
    public long pendingFlags;


    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.error_dialog_label, 1);
        viewIdMap.put(R.id.error_dialog_text, 2);
        viewIdMap.put(R.id.positive_button, 3);
    }

    public ErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes errorDialogLayout, slot 1 errorDialogLabel, slot 2 errorDialogText and
        // slot 3 positiveButton.
        super(bindingComponent, root, 0, (Label) bindings[1], (ConstraintLayout) bindings[0], (Label) bindings[2], (Button) bindings[3]);
        this.pendingFlags = -1L;
        // Clears the tag on the root layout from slot 0 now that the views are resolved.
        this.errorDialogLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets pendingFlags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    /**
     * The layout declares no variables, so there is nothing to set.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
        // Returns false because no field is observed.
        return false;
    }
}
