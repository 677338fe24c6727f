/*
 * Binds a two-label coaching layout from a CoachingUiModel, putting motivationHigher into the
 * title and summaryWhy into the description. setViewModel stores the model, sets flag 0x1,
 * notifies id 20 and requests a rebind. invalidateAll sets flag 0x2. executeBindings snapshots and
 * clears the flags, then reads the model and writes both labels only when one of those flags is
 * set. The model is not observed, so a change to its fields shows only after setViewModel or
 * invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.philips.sleepmapper.root.R;

public class FirstFeedbackBinding extends TwoLabelBaseBinding  {

    /**
     * Only the two guidelines need ids, in slots 3 and 4. Slot 0 is the root, and the labels in
     * slots 1 and 2 are filled from the layout's binding tags, so mapBindings gets 5 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_feedback_guideline_left_margin, 3);
        sViewsWithIds.put(R.id.first_feedback_guideline_right_margin, 4);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public FirstFeedbackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FirstFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.philips.platform.uid.view.widget.Label) bindings[2]
            , (com.philips.platform.uid.view.widget.Label) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleLabel.setTag(null);
        this.descriptionLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.coaching.CoachingUiModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 20 is notified so that observers of this binding see the new model.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMotivationHigher = null;
        java.lang.String viewModelSummaryWhy = null;
        app.coaching.CoachingUiModel viewModel = this.viewModel;

        // 0x3 is the model bit plus the full-refresh bit. A null model leaves both strings null,
        // so both labels are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.motivationHigher
                    viewModelMotivationHigher = viewModel.motivationHigher;
                    // read viewModel.summaryWhy
                    viewModelSummaryWhy = viewModel.summaryWhy;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, viewModelMotivationHigher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabel, viewModelSummaryWhy);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The model is set through its own setter; nothing is set through this generic path.
        return false;
    }
}
