/*
 * Binds the add-device failure screen's views and tracks pending work in a dirty-bit word. The
 * static id table and mapBindings fill a nine-slot array from the root view. The private
 * constructor then hands those views to the base class and schedules the first pass. The
 * view-state and view-model setters store nothing, so executeBindings has no view to update and
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel;
import com.philips.sleepmapper.root.R;
import therapy.SelroFenUiModel;

public class AddDeviceFailureBinding extends AddDeviceFailureBindingBase  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout, so
     * the ids fill slots 1 to 8.
     */
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.lyt_toolbar_generic_id, 1);
        indexByViewId.put(R.id.guideline_left_margin, 2);
        indexByViewId.put(R.id.guideline_right_margin, 3);
        indexByViewId.put(R.id.add_dsn_failure_title, 4);
        indexByViewId.put(R.id.add_device_failure_description, 5);
        indexByViewId.put(R.id.add_device_fail_image, 6);
        indexByViewId.put(R.id.btn_try_again, 7);
        indexByViewId.put(R.id.troubleshoot_guide, 8);
    }

    /**
     * Pending-work bits, read and written only under this binding's monitor; the field starts with
     * every bit set and is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    @Override
    public void setViewState(@Nullable SelroFenUiModel viewState) {
        // Not bound in this layout.
    }

    @Override
    public void setViewModel(@Nullable AddDeviceViewModel viewModel) {
        // Not bound in this layout.
    }

    public AddDeviceFailureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, indexByViewId));
    }
    private AddDeviceFailureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot; bindings[1] is turned into a ToolbarBinding only when that
        // view was found, otherwise null is passed.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[6]
            , (com.philips.platform.uid.view.widget.Label) bindings[5]
            , (com.philips.platform.uid.view.widget.Label) bindings[4]
            , (com.philips.platform.uid.view.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , bindings[1] != null ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (com.philips.platform.uid.view.widget.Button) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be fetched from it later.
        setRootTag(root);
        // Schedules the first pass once every field is set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((SelroFenUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(SelroFenUiModel ViewState, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings return false
            // until something marks a bit again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
