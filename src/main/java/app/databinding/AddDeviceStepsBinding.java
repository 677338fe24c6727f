/*
 * Data-binding class for the add-device steps layout that writes a SelroFenUiModel's title into
 * the fourth label and its image into the icon. The model is observed as local field 0. Setting
 * it, or a change to its field 0, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * reads and clears the dirty bits under the object's lock and writes the views when either bit in
 * 0x3 is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;
import therapy.SelroFenUiModel;

public class AddDeviceStepsBinding extends LabelsBaseBinding {

    /**
     * Maps view ids that have no expressions to their slot in the array filled by mapBindings.
     * Slots 0 to 2 are not listed here, and slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {

        idToIndex.put(R.id.addDevviceStep1Description, 3);
        idToIndex.put(R.id.addDevviceStep2Description, 4);
        idToIndex.put(R.id.add_device_warning_image, 5);
        idToIndex.put(R.id.add_device_warning_label, 6);
        idToIndex.put(R.id.addDevviceStep3Description, 7);
    }


    public long mDirtyFlags;

    public AddDeviceStepsBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of view slots, covering indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idToIndex));
    }

    private AddDeviceStepsBinding(DataBindingComponent bindingComponent, View root, Object[] idToIndex) {
        // One observed field: the model, registered as local field 0 in setViewModel and handled by
        // onFieldChange case 0.
        super(bindingComponent, root, 1, (AppCompatImageView) idToIndex[2], (AppCompatImageView) idToIndex[5], (Label) idToIndex[6], (Label) idToIndex[3], (Label) idToIndex[4], (Label) idToIndex[7], (Label) idToIndex[1]);
        // -1 marks every bit as dirty until invalidateAll replaces it with 0x2.
        this.mDirtyFlags = -1L;

        this.icon.setTag(null);
        ((ConstraintLayout) idToIndex[0]).setTag(null);
        this.fourthLabel.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full refresh and 0x1 marks a model change; executeBindings reacts to
            // either through the 0x3 mask.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((SelroFenUiModel) object, fieldId);

        }
        return false;
    }

    private boolean onChangeModel(SelroFenUiModel model, int fieldId) {
        // Only fieldId 0 dirties the binding; any other field id returns false and leaves the
        // views unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a change that arrives while
        // the views are being written sets new bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String _string = null;
        Drawable drawable = null;
        SelroFenUiModel model = viewModel;

        if (((dirtyFlags & 0x3) != 0)) {
            // A null model leaves the title and drawable null, so the label and the icon are
            // cleared.
            if (model != null) {

                _string = model.title;
                drawable = model.imageDrawable;
            }
        }
        if ((dirtyFlags & 0x3) != 0) {


            icon.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(this.fourthLabel, _string);

        }
    }

    @Override
    public void setViewModel(SelroFenUiModel model) {
        // Registering the model as local field 0 is what routes its changes to onFieldChange case
        // 0.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the model can only be supplied through setViewModel.
        return false;
    }
}
