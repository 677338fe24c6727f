/*
 * Maps the remote devices screen's ten view slots into RemoteDevicesBindingBase. The public
 * constructor has mapBindings walk the view tree using viewIdMap, and the private one casts slots
 * 1 to 9 into the base's buttons, scroll view, progress bar, labels and image. A single dirty flag
 * tracks whether a pass is due: invalidateAll sets it and requests a pass, and hasPendingBindings
 * reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

/**
 * Binds the remote add-device screen onto RemoteDevicesBindingBase. It has no variables, so
 * executeBindings only clears the flag.
 */
public class RemoteDevicesBinding extends RemoteDevicesBindingBase {

    /**
     * Maps each view id to its slot; slot 0 is left for the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.progress_circular, 1);
        viewIdMap.put(R.id.nestedScrollView, 2);
        viewIdMap.put(R.id.remote_device_name, 3);
        viewIdMap.put(R.id.remote_device_image, 4);
        viewIdMap.put(R.id.remote_device_added_label, 5);
        viewIdMap.put(R.id.remote_device_added_description, 6);
        viewIdMap.put(R.id.btn_add_a_device, 7);
        viewIdMap.put(R.id.btn_help_guide, 8);
        viewIdMap.put(R.id.btn_customer_support, 9);
    }

    public long dirtyFlags = -1L;

    public RemoteDevicesBinding(DataBindingComponent bindingComponent, View view0) {
        this(bindingComponent, view0, ViewDataBinding.mapBindings(bindingComponent, view0, 10, null, viewIdMap));
    }

    private RemoteDevicesBinding(DataBindingComponent bindingComponent, View view0, Object[] bindings) {
        // No fields are observed. The buttons come from slots 7, 9 and 8 in that order, so the
        // arguments follow the base parameters, not the ids.
        super(bindingComponent, view0, 0,
                (Button) bindings[7], (Button) bindings[9], (Button) bindings[8], (NestedScrollView) bindings[2], (ProgressBar) bindings[1], (Label) bindings[6], (Label) bindings[5], (AppCompatImageView) bindings[4], (Label) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the data binding library can return it for that view.
        view0.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
