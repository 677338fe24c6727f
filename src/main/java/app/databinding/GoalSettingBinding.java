/*
 * Binds a goal setting screen: two labels come from a GoalsUiModel, and a goal slider layout and a
 * previous achievement layout are included. setStepInfo stores the model and sets bit 4, while
 * invalidateAll sets bit 8 and invalidates both includes. executeBindings writes the labels when
 * either of those bits is set and always runs both includes afterward. Change notices from the
 * slider set bit 1 and those from the achievement pager set bit 2, which only cause the includes
 * to be rerun.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import goals.GoalsUiModel;

public class GoalSettingBinding extends PermissionStepBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDE_MAP;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Fifteen slots are used: the inner layout in slot 1 includes the goal slider layout into
        // slot 4 and the previous achievement layout into slot 5.
        INCLUDE_MAP = new ViewDataBinding.IncludedLayouts(15);
        INCLUDE_MAP.setIncludes(1,
                new String[]{"goal_slider_ui", "previous_achievement_ui"},
                new int[]{4, 5},
                new int[]{R.layout.goal_slider_ui, R.layout.previous_achievement_ui});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.scrollVwPwd, 6);
        VIEW_ID_MAP.put(R.id.cross_icon, 7);
        VIEW_ID_MAP.put(R.id.guideline_goal_start, 8);
        VIEW_ID_MAP.put(R.id.guideline_goal_end, 9);
        VIEW_ID_MAP.put(R.id.recommendation, 10);
        VIEW_ID_MAP.put(R.id.no_achievement, 11);
        VIEW_ID_MAP.put(R.id.goal_save, 12);
        VIEW_ID_MAP.put(R.id.goal_cancel, 13);
        VIEW_ID_MAP.put(R.id.progress_circular, 14);
    }

    public long dirtyFlags = -1;

    public GoalSettingBinding(final DataBindingComponent bindingComponent, final View root) {
        // In the mapped array, slots 0 and 1 are the constraint layouts, slots 2 and 3 the labels,
        // slots 4 and 5 the includes and slots 6 to 14 the views looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDE_MAP, VIEW_ID_MAP));
    }

    private GoalSettingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[7], (Button) bindings[13], (Label) bindings[3], (Label) bindings[2], (Button) bindings[12], (SliderBinding) bindings[4], (Guideline) bindings[9], (Guideline) bindings[8], (Label) bindings[11], (AbstractDataPagerBinding) bindings[5], (ProgressBar) bindings[14], (Label) bindings[10], (ScrollView) bindings[6]);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        setContainedBinding(this.includedContent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.includedHeader);
        root.setTag(R.id.dataBinding, this);
        // Leaves the flags at 8 and invalidates both includes, so the first pass writes the labels
        // even with no model, leaving them null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long warpValue;
        synchronized (this) {
            // The flags are taken and cleared under the same lock the setter uses, so no bit is
            // lost between passes.
            warpValue = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GoalsUiModel stepInfo = this.mStepInfo;
        String description = null;
        String title;
        // Mask 12 is setter bit 4 plus invalidate bit 8. A null model leaves both strings null,
        // which clears the labels.
        if ((warpValue & 12) != 0 && stepInfo != null) {
            description = stepInfo.description;
            title = stepInfo.title;
        } else {
            title = null;
        }
        if ((warpValue & 12) != 0) {
            // The title label shows the model's description, and the subtitle label shows its
            // title.
            TextViewBindingAdapter.setText(this.titleLabel, description);
            TextViewBindingAdapter.setText(this.subtitleLabel, title);
        }
        // Both includes run on every pass, even when only an include change bit (1 or 2) is set.
        executeBindingsOn(this.includedContent);
        executeBindingsOn(this.includedHeader);
    }

    /** Variables are set through their own setters (the app calls those): every id is refused here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(final int id, final Object obj, final int i) {
        // Field id 0 is the slider include and sets bit 1, and id 1 is the previous achievement
        // pager and sets bit 2. Only a change code of 0 is handled, and other ids return false.
        if (id != 0) {
            if (id != 1) {
                return false;
            }
            // Verifies the type of the changed include
            AbstractDataPagerBinding changed = (AbstractDataPagerBinding) obj;
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else {
            SliderBinding changed = (SliderBinding) obj;
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public void setStepInfo(final GoalsUiModel goalViewModel) {
        this.mStepInfo = goalViewModel;
        synchronized (this) {
            // Bit 4, together with the invalidate bit, is what makes the next pass read the model.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, then the content include, then the header
        // include.
        if (this.includedContent.hasPendingBindings()) {
            return true;
        }
        return this.includedHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // Both includes are invalidated, so their views refresh in the pass this call schedules.
        this.includedContent.invalidateAll();
        this.includedHeader.invalidateAll();
        requestRebind();
    }
}
