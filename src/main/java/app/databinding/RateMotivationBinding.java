/*
 * Binds a motivation rating layout with no variables to RateMotivationBaseBinding: a close icon,
 * two margin guidelines, five labels and a discrete slider. mapBindings fills a ten-slot array,
 * with the root at 0 and nine ids at 1 to 9. The private constructor casts the slots, passes them
 * up, tags the view with the binding and calls invalidateAll. dirtyFlags, guarded by the binding's
 * lock, tracks a due executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.DiscreteSlider;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class RateMotivationBinding extends RateMotivationBaseBinding {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * 1 after invalidateAll and 0 after executeBindings; hasPendingBindings reads this value.
     */
    public long dirtyFlags = -1L;

    public RateMotivationBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIndexMap));
    }

    private RateMotivationBinding(DataBindingComponent component, View view, Object[] bindings) {

        // The labels are passed out of id order: first the two subtitles at 5 and 6, then the
        // title at 4, then the rating label and its value at 7 and 8. The slider at 9 goes last.
        super(component, view, 0,
                (ImageView) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3], (Label) bindings[5],
                (Label) bindings[6], (Label) bindings[4], (Label) bindings[7], (Label) bindings[8],
                (DiscreteSlider) bindings[9]);
        // root

        ((ConstraintLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIndexMap.put(R.id.cross_icon_rating, 1);
        viewIndexMap.put(R.id.guideline_left_margin_rating, 2);
        viewIndexMap.put(R.id.guideline_right_margin_rating, 3);
        viewIndexMap.put(R.id.rate_motivation_title, 4);
        viewIndexMap.put(R.id.rate_motivation_subtitle, 5);
        viewIndexMap.put(R.id.rate_motivation_subtitle1, 6);
        viewIndexMap.put(R.id.rating_label, 7);
        viewIndexMap.put(R.id.rating_label_value, 8);
        viewIndexMap.put(R.id.rating_slider, 9);
    }

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
