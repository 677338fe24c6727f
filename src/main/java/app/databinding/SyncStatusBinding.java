/*
 * Binds a sync progress layout whose five views, a close icon, three labels and a progress bar,
 * are mapped by id into slots 1 to 5 of a six-slot array under a relative layout root. Nothing is
 * bound or observed. invalidateAll sets a pending flag, requestRebind leads to executeBindings,
 * which only clears it, and hasPendingBindings reads true between the two.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class SyncStatusBinding extends ProgressBindingBase {

    //variables
    public long mDirtyFlags = -1;

    //views indices
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    static {
        VIEW_INDICES.put(R.id.lb_syncing, 1);
        VIEW_INDICES.put(R.id.imgvw_cross, 2);
        VIEW_INDICES.put(R.id.lb_sync_status, 3);
        VIEW_INDICES.put(R.id.lb_sync_percent, 4);
        VIEW_INDICES.put(R.id.progress_bar_status, 5);
    }

    public SyncStatusBinding(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 6, null, VIEW_INDICES));
    }

    private SyncStatusBinding(DataBindingComponent root, View view, Object[] viewsIndices) {
        // Arguments follow the base constructor's order, not slot order: icon (2), percent label
        // (4), status label (3), syncing label (1), progress bar (5).
        super(root, view, 0, (AppCompatImageView) viewsIndices[2], (Label) viewsIndices[4],
                (Label) viewsIndices[3], (Label) viewsIndices[1], (ProgressBar) viewsIndices[5]);

        // The root here is a RelativeLayout, unlike the ConstraintLayout roots of the other
        // bindings, so a layout with a different root would fail this cast.
        RelativeLayout mboundView0 = (RelativeLayout) viewsIndices[0];
        mboundView0.setTag(null);


        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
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

    /** The layout has no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
