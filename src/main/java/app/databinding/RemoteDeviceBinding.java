/*
 * Binds a header showing a remote device's name and image, a linear progress bar and a
 * not-connecting label, with no variables or observed fields. The constructor maps five slots,
 * passes them to the base class and invalidates. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.IndeterminateLinearProgressBar;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class RemoteDeviceBinding
        extends ProgressHeaderBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.remote_device_name, 1);
        VIEW_IDS.put(R.id.linear_progress_bar, 2);
        VIEW_IDS.put(R.id.not_connecting_label, 3);
        VIEW_IDS.put(R.id.remote_device_image, 4);
    }


    public RemoteDeviceBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids in VIEW_IDS, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private RemoteDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Arguments follow the base constructor's order
        // rather than slot order.
        super(bindingComponent, root, 0
                , (IndeterminateLinearProgressBar) bindings[2]
                , (Label) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (Label) bindings[1]

        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so later lookups from the view return this binding.
        root.setTag(com.philips.sleepmapper.root.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags) != (0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is used. Any nonzero value keeps hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression, so clearing the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
