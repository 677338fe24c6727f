/*
 * Concrete data binding for the create-report layout. The static viewIds table tells mapBindings
 * which layout ids go to which slot of a five-entry array, with slot 0 being the root
 * ConstraintLayout, and the private constructor passes slots 1 to 4 to the base class. The layout
 * binds no variables or observed fields, so a rebind request only ends in executeBindings clearing
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.RadioGroup;
import com.philips.sleepmapper.root.R;

public class CreateReportBinding extends CreateReportBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray iViewIds = new SparseIntArray();
        viewIds = iViewIds;
        // Slot numbers are indexes into the array mapBindings returns: toolbar 1, date title 2,
        // radio group 3, button 4.
        iViewIds.put(R.id.lyt_toolbar_generic_id, 1);
        iViewIds.put(R.id.therapy_date_title, 2);
        iViewIds.put(R.id.radio_group, 3);
        iViewIds.put(R.id.create_report_button, 4);
    }

    public long dirtyFlags;

    public CreateReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private CreateReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[4],
                bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null,
                (RadioGroup) bindings[3],
                (Label) bindings[2]);
        this.dirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);

        invalidateAll();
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
            dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
