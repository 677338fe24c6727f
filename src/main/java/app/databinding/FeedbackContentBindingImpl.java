/*
 * Fills four labels of a feedback screen from a CoachingUiModel and drives an included coaching
 * summary button layout. setFeedback stores the model, sets dirty bit 2 and schedules a rebind.
 * executeBindings takes and clears the flags under the lock, copies the model's strings into the
 * labels when bit 2 or 4 is set, and then runs the include's own pending bindings. Bit 1 comes
 * from change notices of the include, and bit 4 comes from invalidateAll, which also invalidates
 * the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.coaching.CoachingUiModel;

public class FeedbackContentBindingImpl extends FeedbackContentBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDE_MAP;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Ten view slots are used: the root in slot 0 includes the coaching summary button layout
        // into slot 5.
        INCLUDE_MAP = new ViewDataBinding.IncludedLayouts(10);
        INCLUDE_MAP.setIncludes(0,
                new String[]{"coaching_summary_button"},
                new int[]{5},
                new int[]{R.layout.coaching_summary_button});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.cross_icon, 6);
        VIEW_ID_MAP.put(R.id.guideline_left_margin, 7);
        VIEW_ID_MAP.put(R.id.guideline_right_margin, 8);
        VIEW_ID_MAP.put(R.id.edit_button, 9);
    }

    public long dirtyFlags = -1;

    public FeedbackContentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // In the mapped array, slot 0 is the root, slots 1 to 4 are the labels, slot 5 is the
        // include and slots 6 to 9 are the views looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDE_MAP, VIEW_ID_MAP));
    }

    private FeedbackContentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[6], (Button) bindings[9], (Guideline) bindings[7], (Guideline) bindings[8], (CoachingSummaryBaseBinding) bindings[5], (Label) bindings[3], (Label) bindings[4], (Label) bindings[2], (Label) bindings[1]);
        setContainedBinding(this.guidelinesContent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.extraLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 4, so the first pass writes the labels even before any model is set,
        // leaving them null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long warpValue;
        synchronized (this) {
            // The flags are read and reset under the lock, so a setter running at the same time
            // puts its bit into the next pass instead of losing it.
            warpValue = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CoachingUiModel summary = this.mFeedback;
        String answerBased = null;
        String heartRiskOrFeelings;
        String title;
        String subTitle;
        // Mask 6 covers the setter bit (2) and the invalidate bit (4), so bit 1 on its own, from
        // an include change, skips the labels. A null model leaves all four strings null, which
        // empties the labels.
        if ((warpValue & 6) != 0 && summary != null) {
            subTitle = summary.summarySubTitle;
            answerBased = summary.summaryAnswerBased;
            heartRiskOrFeelings = summary.heartRiskOrFeelings;
            title = summary.summaryTitle;
        } else {
            subTitle = null;
            heartRiskOrFeelings = null;
            title = null;
        }
        if ((warpValue & 6) != 0) {
            // The labels are paired as follows: title gets summaryAnswerBased, subtitle gets
            // heartRiskOrFeelings, footer gets summarySubTitle and extra gets summaryTitle.
            TextViewBindingAdapter.setText(this.titleLabel, answerBased);
            TextViewBindingAdapter.setText(this.subtitleLabel, heartRiskOrFeelings);
            TextViewBindingAdapter.setText(this.footerLabel, subTitle);
            TextViewBindingAdapter.setText(this.extraLabel, title);
        }
        // Runs whatever the mask is, so changes inside the include are still applied on every
        // pass.
        executeBindingsOn(this.guidelinesContent);
    }

    @Override
    public boolean onFieldChange(final int id, final Object obj, final int i) {

        if (id == 0) {
            // Verifies the type of the changed include
            CoachingSummaryBaseBinding changed = (CoachingSummaryBaseBinding) obj;
            // Only field id 0, the button include, is observed, and only a change code of 0 marks
            // bit 1. Returning true tells the base class the change was handled.
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }

        return false;
    }

    @Override
    public void setFeedback(CoachingUiModel summaryViewModel) {
        this.mFeedback = summaryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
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
        // Pending work in the include also counts, so a caller waiting on this binding also waits
        // for the button layout.
        if (this.guidelinesContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The include is invalidated too, so it redraws in the same pass that this call schedules.
        this.guidelinesContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The model is set through its own setter; nothing is set through this generic path.
        return false;
    }
}
