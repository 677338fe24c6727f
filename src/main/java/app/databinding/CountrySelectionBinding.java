/*
 * Binds a search list screen with an included toolbar, a search field, a close icon, a list and a
 * progress indicator; no view takes data from a variable. The constructor finds the views, clears
 * the root's tag, attaches itself to the root and schedules one pass. executeBindings only clears
 * the dirty flag, so the binding's use is to give typed references to those views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class CountrySelectionBinding extends SearchListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() is true until the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.include_id_toolbar, 1);
        sViewsWithIds.put(R.id.search_frame_layout, 2);
        sViewsWithIds.put(R.id.country_selection_search, 3);
        sViewsWithIds.put(R.id.close_icon, 4);
        sViewsWithIds.put(R.id.countrySelectionRecyclerView, 5);
        sViewsWithIds.put(R.id.progress_circular, 6);
    }

    public CountrySelectionBinding(DataBindingComponent dataBindingComponent, View view) {
        // Fills an array of 7 views: slot 0 is the root, and slots 1 to 6 follow sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private CountrySelectionBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Slot 1 is an included toolbar layout. It is bound through ToolbarBinding.bind when
        // present and passed as null otherwise.
        super(dataBindingComponent, view, 0, (AppCompatImageView) views[4], (RecyclerView) views[5], (EditText) views[3], views[1] != null ? ToolbarBinding.bind((View) views[1]) : null, (ProgressBar) views[6], (FrameLayout) views[2]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Keys this binding on the root view so it can be found from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // No view depends on data, so the pass only resets the flag under the lock.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
