/*
 * Binds a graph detail layout that embeds an included header layout, a chart view and a recycler
 * view. The static INCLUDES table puts the header in slot 1 of a four-slot array, VIEW_INDICES
 * places the chart in slot 2 and the list in slot 3, and the base class receives all three. The
 * header binding is registered as a contained binding. Invalidating, checking for pending work and
 * executing are each passed on to the header, so this binding counts as dirty whenever its header
 * is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.dreammapper.dashboard.view.graphview.IxveVioView;
import com.philips.sleepmapper.root.R;

public class DashboardDetailBinding
        extends GraphBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 places the include directly under the root view, so the header tagged
        // detail_header is bound from its own layout into slot 1.
        INCLUDES.setIncludes(0, new String[]{"detail_header"}, new int[]{1}, new int[]{R.layout.detail_header});

        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.view_chart, 2);
        VIEW_INDICES.put(R.id.recyclerview_details, 3);
    }

    public DashboardDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_INDICES));
    }

    private DashboardDetailBinding(DataBindingComponent bindingComponent, View view, Object[] viewsIndices) {
        // The third argument, 1, reserves one local observer slot, which onFieldChange receives as
        // local field 0 for the header.
        super(bindingComponent, view, 1, (InfoItemBinding) viewsIndices[1],
                (RecyclerView) viewsIndices[3], (IxveVioView) viewsIndices[2]);
        this.dirtyFlags = -1;

        // links the included header back to this binding
        ViewDataBinding binding = header;
        if (binding != null) {
            setContainedBinding(binding);
        }

        ConstraintLayout mboundView0 = (ConstraintLayout) viewsIndices[0];
        mboundView0.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flags are read and cleared under the lock, but the header's pending work is executed
        // on every pass, whatever this binding's flags hold.
        executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty header alone makes this return true, even when this binding's own flags are
        // clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, while bit 1 is set by onChangeHeader when the
            // header changes.
            this.dirtyFlags = 2;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the header, and any other local field id is ignored.
                return onChangeHeader((InfoItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(InfoItemBinding b, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

}
