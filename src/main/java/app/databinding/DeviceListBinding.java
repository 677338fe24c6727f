/*
 * Binds a device list layout with no variables to the fields of RecyclerListBindingBase. These are
 * title and status labels, a recycler view, a progress group and bar, a button barrier and two
 * buttons. mapBindings fills a nine-slot array, with the root at 0 and eight ids at 1 to 8. The
 * private constructor casts the slots and passes them up, then tags the view and calls
 * invalidateAll. dirtyFlags, read and written under the binding's lock, records whether
 * executeBindings is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class DeviceListBinding extends RecyclerListBindingBase {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public DeviceListBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIndexMap));
    }

    private DeviceListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the base constructor rather than the id order. The barrier from slot 6
        // comes first, then the group at 3 and the labels at 4 and 1. The negative button at 8
        // comes before the positive one at 7, followed by the progress bar at 5 and the list at 2.
        super(component, view, 0, (Barrier) bindings[6], (Group) bindings[3],
                (Label) bindings[4], (Label) bindings[1], (Button) bindings[8], (Button) bindings[7],
                (ProgressBar) bindings[5], (RecyclerView) bindings[2]);
        // root

        ((ConstraintLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        viewIndexMap.put(R.id.label_title, 1);
        viewIndexMap.put(R.id.rvw_device_list, 2);
        viewIndexMap.put(R.id.grp_label_progress, 3);
        viewIndexMap.put(R.id.label_available_devices, 4);
        viewIndexMap.put(R.id.progress_circular, 5);
        viewIndexMap.put(R.id.barrier_btn, 6);
        viewIndexMap.put(R.id.positive_button, 7);
        viewIndexMap.put(R.id.negative_button, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
