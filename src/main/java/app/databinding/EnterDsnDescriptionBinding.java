/*
 * Binds a layout with a title, a step description, a warning image and its label, and a main
 * image. The views are mapped by id into a 6-slot array and handed to AbstractImageLabelBinding in
 * that base's parameter order. The ui-state model is the one observed local field, and a
 * dirty-flag long, locked on this binding, tracks pending work. onFieldChange marks the flags when
 * the model reports a change, and executeBindings only clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import therapy.SelroFenUiModel;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class EnterDsnDescriptionBinding extends AbstractImageLabelBinding {

    /**
     * Slot 0 is the root ConstraintLayout, so the indices here start at 1 and must match the casts
     * in the private constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.enterDsnTitle, 1);
        viewIds.put(R.id.enterDsnStep1Description, 2);
        viewIds.put(R.id.enter_dsn_warning_image, 3);
        viewIds.put(R.id.enter_dsn_warning_label, 4);
        viewIds.put(R.id.enter_dsn_image, 5);
    }

    /**
     * A value of -1 marks every bit dirty until the first executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public EnterDsnDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The includes argument is null because this layout embeds no other binding layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, null, viewIds));
    }

    private EnterDsnDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order (5, 2, 1, 3, 4) to match the base constructor's
        // parameters. The 1 is the local field count for the ui state.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[5], (Label) bindings[2],
                (Label) bindings[1], (AppCompatImageView) bindings[3], (Label) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be found from the view.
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
            // Any nonzero value makes hasPendingBindings report true.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setUiState(@Nullable SelroFenUiModel uiState) {
        // nothing in this layout is bound to the ui state
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the ui-state model, and the cast assumes the caller passes that
                // type.
                return onChangeUiState((SelroFenUiModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUiState(SelroFenUiModel UiState, int fieldId) {
        switch (fieldId) {

            // field id 0 stands for a change of all properties
            case 0: {
                synchronized (this) {
                    // Sets bit 1 without clearing other bits, then returns true so a rebind is
                    // scheduled.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings false until the next change or
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }
}
