/*
 * Binds one goal section layout, with no variables, to the fields of DeviceProgressBindingBase: an
 * image, two guidelines, a subsection title, best and target labels and a progress bar.
 * mapBindings fills an eight-slot array, with the root at 0 and seven ids at 1 to 7. The private
 * constructor casts the slots, passes them up, tags the view and calls invalidateAll. dirtyFlags,
 * under the binding's lock, tracks whether executeBindings is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class GoalsSectionBinding extends DeviceProgressBindingBase {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public GoalsSectionBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIndexMap));
    }

    private GoalsSectionBinding(DataBindingComponent component, View view, Object[] bindings) {

        // The guidelines are passed end first: goal_end_margin from slot 2, then goal_start_margin
        // from slot 1. They are followed by the title at 3, best at 6, progress at 5 and target at
        // 7.
        super(component, view, 0, (AppCompatImageView) bindings[4], (Guideline) bindings[2], (Guideline) bindings[1],
                (Label) bindings[3], (Label) bindings[6], (ProgressBar) bindings[5], (Label) bindings[7]);
        // root

        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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
        // Only the flag is cleared, since there are no expressions to evaluate.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIndexMap.put(R.id.goal_start_margin, 1);
        viewIndexMap.put(R.id.goal_end_margin, 2);
        viewIndexMap.put(R.id.goal_subsection_title, 3);
        viewIndexMap.put(R.id.app_compat_image, 4);
        viewIndexMap.put(R.id.goals_progress, 5);
        viewIndexMap.put(R.id.goals_best, 6);
        viewIndexMap.put(R.id.goals_target, 7);
    }
}
