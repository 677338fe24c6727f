/*
 * Binds a list screen layout with a progress indicator, a label and a recycler view. They are
 * mapped by id into slots 1 to 3 of a four-slot array and passed to the base class in its own
 * order. The binding declares no variables and observes nothing, so its flags only record that a
 * rebind is pending until executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class FaqCategoryBinding extends DeviceListBindingBase {

    //variables
    public long mDirtyFlags = -1;

    //views indices
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    static {
        VIEW_INDICES.put(R.id.progress_circular, 1);
        VIEW_INDICES.put(R.id.label_faq_online_help, 2);
        VIEW_INDICES.put(R.id.recyclerVwFaqCategory, 3);
    }

    public FaqCategoryBinding(DataBindingComponent root, View view) {
        // Four slots hold the root at index 0 plus the three ids in VIEW_INDICES, and there are no
        // includes.
        this(root, view, mapBindings(root, view, 4, null, VIEW_INDICES));
    }

    private FaqCategoryBinding(DataBindingComponent root, View view, Object[] viewsIndices) {
        // The base takes the label from slot 2 before the progress bar from slot 1.
        super(root, view, 0, (Label) viewsIndices[2], (ProgressBar) viewsIndices[1],
                (RecyclerView) viewsIndices[3]);

        ConstraintLayout mboundView0 = (ConstraintLayout) viewsIndices[0];
        mboundView0.setTag(null);


        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, but nothing is bound from them.
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    //to tell if we have pending binding
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
