/*
 * Binds the goal slider layout, which has no variables and only writes fixed text into two labels.
 * mapBindings fills six slots: the root at 0, two labels with no id entry at 1 and 2 that this
 * class keeps, and the title, slider and progress label at 3 to 5 for the base. invalidateAll sets
 * bit 1, and executeBindings writes the texts only when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.DiscreteSlider;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoalSliderBinding extends SliderBinding {

    public static final SparseIntArray sViewsWithIds;

    public GoalSliderBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private GoalSliderBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (DiscreteSlider) bindings[4], (Label) bindings[3], (Label) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These two labels have no entry in sViewsWithIds, so they are stored here rather than
        // passed to the base; clearing the tag drops the marker mapBindings used to find them.
        this.goalLabel = (Label) bindings[1];
        this.goalLabel.setTag(null);
        this.progressLabel = (Label) bindings[2];
        this.progressLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goal_update_title, 3);
        sViewsWithIds.put(R.id.goal_slider, 4);
        sViewsWithIds.put(R.id.progress_update, 5);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void executeBindings() {
        // Reads and clears the flags under the lock. The texts are written only when bit 1 from
        // invalidateAll was present, so after the first pass they are rewritten only on another
        // invalidateAll.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Spread values

        if ((dirtyFlags & 1) != 0) {
            // Assign Value and spread to target properties
            TextViewBindingAdapter.setText(this.goalLabel, Integer.toString(7));
            TextViewBindingAdapter.setText(this.progressLabel, Integer.toString(15));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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

    /**
     * Starts at -1, then the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1;
    public final Label goalLabel;
    public final Label progressLabel;

}
