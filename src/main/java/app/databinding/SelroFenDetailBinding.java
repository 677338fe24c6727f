/*
 * Data binding for a details screen with a toolbar include, a RecyclerView and a progress spinner.
 * The layout binds no data: the dirty flag only marks a pending first bind, which invalidateAll
 * sets to 2 and executeBindings clears. setViewModel changes nothing, and setVariable and
 * onFieldChange both return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.dreammapper.selrofen.viewmodel.SelroFenViewModel;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class SelroFenDetailBinding extends SelroFenDetailBindingBase {

    /**
     * Slot 1 is the toolbar include, slot 2 the RecyclerView and slot 3 the spinner; slot 0 is the
     * tagged root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.includeToolbar, 1);
        sparseIntArray.put(R.id.recyclerview_details, 2);
        sparseIntArray.put(R.id.progress_circular, 3);
    }

    public long dirtyFlags;

    public SelroFenDetailBinding(DataBindingComponent component, View root) {
        // Four slots: the root plus the three ids in viewIdMap.
        this(component, root, mapBindings(component, root, 4, null, viewIdMap));
    }

    private SelroFenDetailBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // localFieldCount is 0. The toolbar binding is null when its include view is absent.
        super(bindingComponent, root, 0,
                bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null,
                (ProgressBar) bindings[3], (RecyclerView) bindings[2]);
        // Replaced with 2 when invalidateAll runs below.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is set through setViewModel; the layout binds nothing from it.
        return false;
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
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(SelroFenViewModel selroFenViewModel) {
        // the layout binds nothing from the view model
    }
}
