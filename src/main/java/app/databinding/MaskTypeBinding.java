/*
 * Binds the mask type selection layout onto ListItemBinding. mapBindings collects five slots, the
 * root plus the four views listed in viewIdMap, and the toolbar slot is wrapped by
 * ToolbarBinding.bind. Nothing in the layout is bound to data, so the class tracks only one dirty
 * flag, which invalidateAll sets to 1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class MaskTypeBinding extends ListItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.mask_header_title, 1);
        viewIdMap.put(R.id.mask_title_type, 2);
        viewIdMap.put(R.id.recyclerReminderView, 3);
        viewIdMap.put(R.id.btn_next_mask_type, 4);
    }

    /**
     * Every bit is set at creation; the constructor's invalidateAll replaces them with 1.
     */
    public long dirtyFlags = -1L;

    public MaskTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private MaskTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed. A toolbar view absent from the layout gives a null toolbar
        // binding rather than an exception.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[4],
                bindings[1] == null ? null : ToolbarBinding.bind((View) bindings[1]),
                (ConstraintLayout) bindings[0],
                (Label) bindings[2],
                (RecyclerView) bindings[3]);
        // Clears the tag on the base's root layout view before this binding tags the root.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
