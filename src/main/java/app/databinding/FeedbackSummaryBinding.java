/*
 * Binds a feedback summary screen: three labels come from a CoachingUiModel, and three included
 * layouts (first feedback, second feedback and a summary button) are driven from here. setFeedback
 * sets bit 8 and invalidateAll sets bit 16. Either bit makes executeBindings push the model into
 * two of the includes and write the labels, and every pass then runs all three includes. Change
 * notices from the includes set bits 1, 2 or 4, which only cause the includes to be rerun.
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
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.coaching.CoachingUiModel;

public class FeedbackSummaryBinding extends FeedbackFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDE_MAP;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Thirteen slots are used: the inner layout in slot 1 includes the first feedback, second
        // feedback and button layouts into slots 5, 6 and 7.
        INCLUDE_MAP = new ViewDataBinding.IncludedLayouts(13);
        INCLUDE_MAP.setIncludes(1,
                new String[]{"include_summary_first_feedback", "include_summary_second_feedback", "coaching_summary_button"},
                new int[]{5, 6, 7},
                new int[]{R.layout.include_summary_first_feedback, R.layout.include_summary_second_feedback,
                        R.layout.coaching_summary_button});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.scrollVwPwd, 8);
        VIEW_ID_MAP.put(R.id.cross_icon, 9);
        VIEW_ID_MAP.put(R.id.guideline_left_margin, 10);
        VIEW_ID_MAP.put(R.id.guideline_right_margin, 11);
        VIEW_ID_MAP.put(R.id.edit_button, 12);
    }

    public long dirtyFlags = -1;

    public FeedbackSummaryBinding(final DataBindingComponent bindingComponent, final View root) {
        // In the mapped array, slots 0 and 1 are the two constraint layouts, slots 2 to 4 the
        // labels, slots 5 to 7 the includes and slots 8 to 12 the views looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDE_MAP, VIEW_ID_MAP));
    }

    private FeedbackSummaryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 3, (AppCompatImageView) bindings[9], (Button) bindings[12], (Guideline) bindings[10], (Guideline) bindings[11], (TwoLabelBaseBinding) bindings[5], (FeedbackGuidelinesBinding) bindings[6], (CoachingSummaryBaseBinding) bindings[7], (ScrollView) bindings[8], (Label) bindings[4], (Label) bindings[3], (Label) bindings[2]);
        setContainedBinding(this.guidelinesContent);
        setContainedBinding(this.feedbackGuidelines);
        setContainedBinding(this.feedbackList);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.footerLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves the flags at 16 and invalidates all three includes, so the first pass pushes the
        // current model, possibly null, to the includes and labels.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long warpValue;
        synchronized (this) {
            // The flags are taken and reset under the lock, so a bit set during the pass is kept
            // for the next one.
            warpValue = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CoachingUiModel feedback = this.mFeedback;
        String answerBased = null;
        String subTitle;
        String title;
        // Mask 24 is setter bit 8 plus invalidate bit 16, so bits 1, 2 and 4 from include changes
        // skip this step. With a null model the labels are cleared and both includes receive null.
        if ((warpValue & 24) != 0 && feedback != null) {
            subTitle = feedback.summarySubTitle;
            answerBased = feedback.summaryAnswerBased;
            title = feedback.summaryTitle;
        } else {
            subTitle = null;
            title = null;
        }
        if ((warpValue & 24) != 0) {
            // The model is handed down before the includes are run below, so they bind it within
            // this same pass.
            this.guidelinesContent.setViewModel(feedback);
            this.feedbackGuidelines.setFeedback(feedback);
            TextViewBindingAdapter.setText(this.titleLabel, answerBased);
            TextViewBindingAdapter.setText(this.subtitleLabel, subTitle);
            TextViewBindingAdapter.setText(this.footerLabel, title);
        }
        // All three includes run on every pass, whatever bits were set.
        executeBindingsOn(this.guidelinesContent);
        executeBindingsOn(this.feedbackGuidelines);
        executeBindingsOn(this.feedbackList);
    }

    @Override
    public boolean onFieldChange(final int id, final Object obj, final int i) {
        // Field ids map to includes by type: id 0 is the FeedbackGuidelinesBinding (bit 1), id 1
        // the CoachingSummaryBaseBinding (bit 2) and id 2 the TwoLabelBaseBinding (bit 4). Any
        // other id, or a change code other than 0, is reported as unhandled.
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    return false;
                }
                // Verifies the type of the changed include
                TwoLabelBaseBinding changed = (TwoLabelBaseBinding) obj;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            } else {
                CoachingSummaryBaseBinding changed = (CoachingSummaryBaseBinding) obj;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
        } else {
            FeedbackGuidelinesBinding changed = (FeedbackGuidelinesBinding) obj;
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
    public void setFeedback(final CoachingUiModel summaryViewModel) {
        this.mFeedback = summaryViewModel;
        synchronized (this) {
            // Bit 8 is the only bit besides 16 that brings the model into the next pass.
            this.dirtyFlags |= 8;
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
        // Checks this binding's own flags first and then each include in turn, stopping at the
        // first one with pending work.
        if (this.guidelinesContent.hasPendingBindings()) {
            return true;
        }
        if (this.feedbackGuidelines.hasPendingBindings()) {
            return true;
        }
        return this.feedbackList.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.guidelinesContent.invalidateAll();
        this.feedbackGuidelines.invalidateAll();
        this.feedbackList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The model is set through its own setter; nothing is set through this generic path.
        return false;
    }
}
