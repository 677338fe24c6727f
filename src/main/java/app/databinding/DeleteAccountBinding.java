/*
 * Binds the delete-account screen's views into the ListBinding fields. mapBindings gathers five
 * slots by view id, and the private constructor casts them, wrapping the toolbar slot in its own
 * ToolbarBinding. The layout has no variables or observed fields, so the only state is a dirty
 * flag: invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class DeleteAccountBinding extends ListBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.lyt_toolbar_generic_id, 1);
        viewIdMap.put(R.id.account_details, 2);
        viewIdMap.put(R.id.progress_circular, 3);
        viewIdMap.put(R.id.delete_account_btn, 4);
    }

    public long dirtyFlags = -1L;

    public DeleteAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view0) {
        this(bindingComponent, view0, ViewDataBinding.mapBindings(bindingComponent, view0, 5, null, viewIdMap));
    }

    private DeleteAccountBinding(DataBindingComponent bindingComponent, View view0, Object[] bindings) {
        // No fields are observed. A missing toolbar view leaves the toolbar binding null instead
        // of calling ToolbarBinding.bind.
        super(bindingComponent, view0, 0,
                (RecyclerView) bindings[2],
                (AppCompatButton) bindings[4],
                bindings[1] == null ? null : ToolbarBinding.bind((View) bindings[1]),
                (ProgressBar) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the data binding library look this binding up from its root view.
        view0.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings stays true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
