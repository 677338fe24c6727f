/*
 * Resolves a layout's views into the base class fields and keeps a pendingFlags word, so the data
 * binding runtime sees a pending rebind after construction and none after executeBindings. The
 * public constructor runs mapBindings, and the private one casts each slot and binds the toolbar
 * include. No fields are observed and no variables are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.Switch;
import com.philips.sleepmapper.root.R;

/**
 * Binding for a consent screen layout with no bound expressions. It only resolves views into the
 * BluetoothSetupBindingBase fields.
 */
public class BluetoothSetupBinding extends BluetoothSetupBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so 8
     * ids need 9 slots.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Nonzero while a rebind is pending; invalidateAll sets it to 2 and executeBindings clears it.
     */
    public long pendingFlags;


    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lyt_toolbar_generic_id, 1);
        viewIdMap.put(R.id.progress_circular, 2);
        viewIdMap.put(R.id.nestedScrollView, 3);
        viewIdMap.put(R.id.instructions, 4);
        viewIdMap.put(R.id.switch_bt_consent, 5);
        viewIdMap.put(R.id.label_bt_consent, 6);
        viewIdMap.put(R.id.privacy_link, 7);
        viewIdMap.put(R.id.btn_continue, 8);
    }

    public BluetoothSetupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private BluetoothSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar include is bound only when slot 1 was found, and ToolbarBinding.bind then
        // throws if any toolbar child is missing. Argument order follows BluetoothSetupBindingBase's
        // constructor, not slot order.
        super(bindingComponent, root, 0, (Button) bindings[8], (LinearLayout) bindings[4], (Label) bindings[6], bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null, (NestedScrollView) bindings[3], (Label) bindings[7], (ProgressBar) bindings[2], (Switch) bindings[5]);
        // Overwritten by invalidateAll below; any nonzero value counts as pending.
        this.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so DataBindingUtil can look it
        // up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, not only the value 2.
            if (!(this.pendingFlags != 0)) {
                return false;
            }
            return true;
        }
    }


    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        // Schedules executeBindings, which here only clears the flags because the layout has no
        // expressions.
        requestRebind();
    }


    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
