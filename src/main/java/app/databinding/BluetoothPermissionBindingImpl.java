/*
 * Builds the Bluetooth permission screen's binding, which ties the layout's views to fields but
 * binds no data. The static id table gives each view a slot in the array that mapBindings fills.
 * The private constructor passes those slots to the base binding and then calls invalidateAll,
 * which sets the one dirty flag and schedules a rebind. Nothing is bound from a model, so
 * executeBindings only clears that flag, and hasPendingBindings is false once a pass has run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.philips.sleepmapper.root.R;

public class BluetoothPermissionBindingImpl extends ScrollLabelBaseBinding  {

    /**
     * Maps view ids to slots 1 to 9 of the bindings array. Slot 0 is the root ConstraintLayout,
     * which is why mapBindings is asked for 10 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_toolbar_generic_id, 1);
        sViewsWithIds.put(R.id.scrollViewBluetoothPermission, 2);
        sViewsWithIds.put(R.id.guideline_left_margin, 3);
        sViewsWithIds.put(R.id.guideline_right_margin, 4);
        sViewsWithIds.put(R.id.bluetooth_permission_step1_label, 5);
        sViewsWithIds.put(R.id.bluetooth_permission_step2_label, 6);
        sViewsWithIds.put(R.id.bluetooth_permission_placeholder_image, 7);
        sViewsWithIds.put(R.id.bluetooth_permission_step3_label, 8);
        sViewsWithIds.put(R.id.settingButton, 9);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public BluetoothPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private BluetoothPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects. The toolbar slot holds
        // an included layout, so it is wrapped with ToolbarBinding.bind, and an empty slot passes
        // null. A local field count of 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.philips.platform.uid.view.widget.Label) bindings[5]
            , (com.philips.platform.uid.view.widget.Label) bindings[6]
            , (com.philips.platform.uid.view.widget.Label) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
            , (android.widget.ScrollView) bindings[2]
            , (com.philips.platform.uid.view.widget.Button) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Zeroing the flag is the whole pass, because no view takes a value from a model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed and the layout declares no variables, so onFieldChange and
        // setVariable return false for every id.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
