/*
 * Binds a goals details layout with no variables to the recycler view, toolbar and progress bar of
 * RecyclerProgressBaseBinding. mapBindings fills a four-slot array, with the root at 0 and the
 * three ids at 1 to 3. The private constructor binds the toolbar include from slot 1 when it
 * exists, casts the other slots, tags the view and calls invalidateAll. dirtyFlags, under the
 * binding's lock, marks a pending executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class GoalsDetailsBinding extends RecyclerProgressBaseBinding {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public GoalsDetailsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIndexMap));
    }

    private GoalsDetailsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 holds the view with id goals_details, which is cast to RecyclerView. An empty
        // slot 1 gives a null toolbar.
        super(component, view, 0, (RecyclerView) bindings[2],
                bindings[1] != null ? ToolbarBinding.bind((View)bindings[1]) : null, (ProgressBar) bindings[3]);
        // root

        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** The layout has no variables: every id is refused. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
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
        viewIndexMap.put(R.id.lyt_toolbar_generic_id, 1);
        viewIndexMap.put(R.id.goals_details, 2);
        viewIndexMap.put(R.id.progress_circular, 3);
    }
}
