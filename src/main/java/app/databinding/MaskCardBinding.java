/*
 * Concrete binding for a mask card layout. It maps the inflated view tree into an eight-slot
 * array, hands the typed views to the abstract card binding and tracks pending work with one dirty
 * flag. The layout declares no variables or observed fields, so executing bindings only clears
 * that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class MaskCardBinding extends AbstractCardBinding {
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 has no entry here and is
     * cast to the content layout.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.masks_header_title, 1);
        sparseIntArray.put(R.id.cv_mask_card_view, 2);
        sparseIntArray.put(R.id.mask_selected_title, 3);
        sparseIntArray.put(R.id.made_by_philips, 4);
        sparseIntArray.put(R.id.view_header_line, 5);
        sparseIntArray.put(R.id.change_mask_title, 6);
        sparseIntArray.put(R.id.mask_image_full, 7);
    }

    public MaskCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover index 0 plus the seven ids in the view table, whose largest slot is 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private MaskCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes a nested toolbar binding only when that view is present; otherwise the
        // field gets null.
        super(bindingComponent, root, 0, (Label) bindings[6], (MaterialCardView) bindings[2], (Label) bindings[4], (ImageView) bindings[7], (ConstraintLayout) bindings[0], (Label) bindings[3], bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null, (View) bindings[5]);
        // Starting at -1 marks every bit dirty until invalidateAll narrows the flag to 1.
        this.mDirtyFlags = -1;
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
