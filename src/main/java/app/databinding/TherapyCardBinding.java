/*
 * Binds a therapy card layout with no variables, whose root is a MaterialCardView, to
 * TherapyCardBaseBinding. mapBindings fills a five-slot array, with the card root at 0 and the
 * image, title, subtitle and button at 1 to 4. The private constructor casts the slots and passes
 * them up, clears the root's tag, tags the view with the binding and calls invalidateAll.
 * dirtyFlags, under the binding's lock, tracks a pending executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class TherapyCardBinding extends TherapyCardBaseBinding {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public TherapyCardBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIndexMap));
    }

    private TherapyCardBinding(DataBindingComponent component, View view, Object[] bindings) {

        // The button from slot 4 comes first and the root card from slot 0 second, because the
        // base constructor takes them in that order.
        super(component, view, 0, (Button) bindings[4],
                (MaterialCardView) bindings[0], (AppCompatImageView) bindings[1], (Label) bindings[3],
                (Label) bindings[2]);

        // cardView is the root from slot 0, so this clears the same tag that the other bindings
        // clear on their root ConstraintLayout.
        this.cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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
        viewIndexMap.put(R.id.therapy_card_image, 1);
        viewIndexMap.put(R.id.therapy_card_title, 2);
        viewIndexMap.put(R.id.therapy_card_subtitle, 3);
        viewIndexMap.put(R.id.create_report_btn, 4);
    }

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
