/*
 * Binds the mask card layout. The root view is a MaterialCardView, which lands in slot 0 and
 * becomes rootContainer, and four child views are mapped by id into slots 1 to 4. The layout has
 * no variables and no observed fields, so onFieldChange and setVariable always return false.
 * executeBindings only clears the dirty-flag long, which is guarded by the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.RadioButton;
import com.philips.sleepmapper.root.R;

public class MaskItemBinding extends MaskCardBindingBase {

    /**
     * Indices are slots in a 5-element array; slot 0 is left to the root card.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.mask_model_root, 1);
        viewIds.put(R.id.radio_button, 2);
        viewIds.put(R.id.mask_type_title, 3);
        viewIds.put(R.id.cross_icon_rating, 4);
    }

    public long mDirtyFlags = -1L;

    public MaskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, null, viewIds));
    }

    private MaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields. Slot 0 is the root itself, passed in as the card container.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ConstraintLayout) bindings[1],
                (MaterialCardView) bindings[0], (Label) bindings[3], (RadioButton) bindings[2]);
        // Clears the root's tag now that it has been mapped.
        this.rootContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 1L where the other bindings here use 2L; either nonzero value means a rebind is
            // pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
