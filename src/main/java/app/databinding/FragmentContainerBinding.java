/*
 * Data binding for a layout that holds a title toolbar include and a fragment container. The
 * layout binds no data: the dirty flag only tracks a pending first bind, which invalidateAll sets
 * and executeBindings clears. Every variable and field change is refused.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.philips.sleepmapper.root.R;

public class FragmentContainerBinding extends BaseFragmentBinding {

    /**
     * Slot 1 is the toolbar include and slot 2 the container; slot 0 is the tagged root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.container_title, 1);
        sparseIntArray.put(R.id.containerView, 2);
    }

    public long dirtyFlags;

    public FragmentContainerBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, viewIdMap));
    }

    private FragmentContainerBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // localFieldCount is 0. The toolbar is parsed with ToolbarBinding.bind only when its view
        // exists; otherwise includedLayout is null.
        super(bindingComponent, root, 0
                , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
                , (FragmentContainerView) bindings[2]);

        // Replaced with 1 when invalidateAll runs below.
        this.dirtyFlags = -1L;
        LinearLayoutCompat parent = (LinearLayoutCompat) bindings[0];
        parent.setTag(null);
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
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /** The layout has no variables: every id is refused. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
