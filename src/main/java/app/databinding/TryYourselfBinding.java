/*
 * Binds a screen with a labelled progress bar, a close icon, title and subtitle labels, two margin
 * guidelines and a try again button. The only bound expression writes the text "10" into the
 * progress bar's label on a full rebind. invalidateAll sets bit 1 and schedules that pass, and the
 * constructor triggers it once. No variables are accepted and no fields are observed, so after the
 * first pass the text is rewritten only when invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBarWithLabel;
import com.philips.sleepmapper.root.R;

public class TryYourselfBinding extends ProgressButtonBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, and -1 & 1 is nonzero, so the first pass writes the label.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cross_icon_try_yourself, 2);
        sViewsWithIds.put(R.id.guideline_left_margin_try_yourself, 3);
        sViewsWithIds.put(R.id.guideline_right_margin_try_yourself, 4);
        sViewsWithIds.put(R.id.feelings_title, 5);
        sViewsWithIds.put(R.id.feelings_motivation_subtitle, 6);
        sViewsWithIds.put(R.id.try_again_button, 7);
    }

    public TryYourselfBinding(DataBindingComponent dataBindingComponent, View view) {
        // Eight slots: the root at 0, the progress bar at 1 found by its binding tag, and slots 2
        // to 7 from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private TryYourselfBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The cast order must match the parent constructor's parameters; for example, slot 6 is
        // the subtitle and slot 5 the title.
        super(dataBindingComponent, view, 0, (ImageView) views[2], (Label) views[6], (Label) views[5], (Guideline) views[3], (Guideline) views[4], (ProgressBarWithLabel) views[1], (Button) views[7]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Clears the progress bar's binding tag, since it is the one bound view in this layout.
        this.progressBar.setTag(null);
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

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a rebind requested during this pass
            // is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            // Integer.toString(10) gives the fixed text "10". It is written only when bit 1 is
            // set, that is, on each full rebind.
            this.progressBar.setText(Integer.toString(10));
        }
    }

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
