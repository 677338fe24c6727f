/*
 * Holds the views of a mask-type card for CardBaseBinding without binding any data to them: the
 * card, an inner layout, a radio button, a title, an image and a description. The constructor
 * finds the views by id through sViewsWithIds, clears the root's layout tag and schedules one
 * pass. That pass only clears the dirty flags, so hasPendingBindings() turns false after it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.RadioButton;
import com.philips.sleepmapper.root.R;

public class MaskTypeItemBinding extends CardBaseBinding {

    /**
     * Slots 1 to 5 are found by id. Slot 0 is the root MaterialCardView, which the constructor
     * passes to the base as cardView.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout_mask_item, 1);
        sViewsWithIds.put(R.id.radio_button, 2);
        sViewsWithIds.put(R.id.mask_type_title, 3);
        sViewsWithIds.put(R.id.mask_type_image, 4);
        sViewsWithIds.put(R.id.mask_type_description, 5);
    }

    public MaskTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root and the five id-mapped views; there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MaskTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (MaterialCardView) bindings[0], (Label) bindings[5], (ImageView) bindings[4], (Label) bindings[3], (RadioButton) bindings[2]);
        // -1 marks everything dirty until invalidateAll() below narrows the flags to bit 1.
        this.dirtyFlags = -1;
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // The local field count is 0, so no observable field is registered and no change is ever
        // reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
