/*
 * Binds the add-device details screen, whose only bound value is a ui model handed down to an
 * included description layout. mapBindings fills nine slots: the two root containers at 0 and 1,
 * the toolbar view at 2 (wrapped by ToolbarBinding), the include's binding at 3 and the id'd views
 * at 4 to 8. setUiModel and onFieldChange raise dirty bits, and requestRebind schedules
 * executeBindings, which passes the model to the include and then runs the include's own bindings.
 * The dirty bits are 1 for the include, 2 for the ui model and 8 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.sleepmapper.root.R;

import therapy.SelroFenUiModel;

public class AddDeviceDetailsBinding extends AddDeviceBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public AddDeviceDetailsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private AddDeviceDetailsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 2
                , (Button) bindings[8], (Button) bindings[7], (Guideline) bindings[5], (Guideline) bindings[6], (LabelsBaseBinding) bindings[3]
                , bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null, (ScrollView) bindings[4]);
        setContainedBinding(this.headerSection);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view in slot 1, and its binding is stored in slot 3.
        sIncludes.setIncludes(1, new String[]{"include_add_device_details_description"}, new int[]{3}, new int[]{R.layout.include_add_device_details_description});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_toolbar_generic_id, 2);
        sViewsWithIds.put(R.id.scrollVwPwd, 4);
        sViewsWithIds.put(R.id.guideline_left_margin, 5);
        sViewsWithIds.put(R.id.guideline_right_margin, 6);
        sViewsWithIds.put(R.id.btn_proceed, 7);
        sViewsWithIds.put(R.id.btn_cant_see_qr, 8);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        SelroFenUiModel uiModelValue = null;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive during the rebind
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Assign value
        uiModelValue = this.mUiModel;

        // Spread values
        if ((dirtyFlags & 10) != 0) {
            // Mask 10 is bits 8 and 2. The header gets the model after invalidateAll or a new or
            // changed ui model, but not when only the include itself is dirty.
            this.headerSection.setViewModel(uiModelValue);
        }

        // Notify children
        executeBindingsOn(headerSection);
    }

    // Field 0 is the included header binding, field 1 the ui model
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only property id 0 marks a field dirty. Local field 0 sets bit 1 and local field 1 sets
        // bit 2; any other field or property id returns false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setUiModel(SelroFenUiModel uiModel) {
        // Registering the model as local field 1 lets later changes inside it reach onFieldChange.
        updateRegistration(1, uiModel);
        this.mUiModel = uiModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setViewModel(AddDeviceViewModel viewModel) {}

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending here.
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        headerSection.invalidateAll();
        requestRebind();
    }

    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
