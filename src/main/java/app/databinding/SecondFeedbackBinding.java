/*
 * Binds the second feedback block: two labels are filled from a CoachingUiModel. setFeedback sets
 * bit 1 and invalidateAll sets bit 2, and executeBindings writes both labels when either bit is
 * set. No fields or includes are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.coaching.CoachingUiModel;

public class SecondFeedbackBinding extends FeedbackGuidelinesBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.second_feedback_guideline_left_margin, 3);
        VIEW_ID_MAP.put(R.id.second_feedback_guideline_right_margin, 4);
    }

    public long dirtyFlags = -1;

    public SecondFeedbackBinding(final DataBindingComponent bindingComponent, final View root) {
        // The mapped array has five slots: slot 0 is the root, slots 1 and 2 are the labels, and
        // slots 3 and 4 are the guidelines looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private SecondFeedbackBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[3], (Guideline) bindings[4], (Label) bindings[2], (Label) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 2, so the first pass clears both labels even before a model is set.
        invalidateAll();
    }

    @Override
    public void setFeedback(CoachingUiModel summaryViewModel) {
        this.mFeedback = summaryViewModel;
        synchronized (this) {
            // Bit 1 marks a new model, and a pass also reacts to bit 2 from invalidateAll.
            this.dirtyFlags |= 1;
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
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int id, final Object obj, final int i) {
        // Nothing is observed, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long warpValue;
        synchronized (this) {
            // The flags are taken and reset under the lock, so a setter running during the pass
            // keeps its bit for the next one.
            warpValue = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String motivationLower = null;
        String whyNot;
        CoachingUiModel feedback = this.mFeedback;
        // Mask 3 covers both bits. A null model leaves both strings null, which clears the labels.
        if ((warpValue & 3) != 0 && feedback != null) {
            whyNot = feedback.summaryWhyNot;
            motivationLower = feedback.motivationLower;
        } else {
            whyNot = null;
        }
        if ((warpValue & 3) != 0) {
            // The start label shows motivationLower, and the end label shows summaryWhyNot.
            TextViewBindingAdapter.setText(this.startLabel, motivationLower);
            TextViewBindingAdapter.setText(this.endLabel, whyNot);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The model is set through its own setter; nothing is set through this generic path.
        return false;
    }
}
