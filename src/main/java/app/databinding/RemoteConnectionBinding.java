/*
 * Binds a remote-connection error screen inside a nested scroll view: a device image and name,
 * status labels, an error description and three buttons. The views are mapped by id into a 10-slot
 * array and passed to AbstractScrollDialogBinding. The layout has no variables or observed fields,
 * so the dirty-flag long only tracks whether invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

@SuppressWarnings("unchecked")
public class RemoteConnectionBinding extends AbstractScrollDialogBinding {

    /**
     * Entries are not in slot order. The index, not the position in this block, decides which cast
     * in the private constructor receives each view.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.nestedScrollView, 1);
        viewIds.put(R.id.not_connecting_label, 3);
        viewIds.put(R.id.remote_connection_error_description, 6);
        viewIds.put(R.id.remote_device_image, 4);
        viewIds.put(R.id.remote_device_name, 2);
        viewIds.put(R.id.remote_unable_connect_label, 5);
        viewIds.put(R.id.try_again_button, 7);
        viewIds.put(R.id.btn_help_guide, 8);
        viewIds.put(R.id.btn_customer_support, 9);
    }

    public long mDirtyFlags = -1L;

    public RemoteConnectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 10, null, viewIds));
    }

    private RemoteConnectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order: support button 9, help-guide button
        // 8, scroll view 1, then the labels and the image, with try-again button 7 last. A
        // mismatch would throw a ClassCastException or hand over the wrong view.
        super(bindingComponent, root, 0, (Button) bindings[9], (Button) bindings[8],
                (NestedScrollView) bindings[1], (Label) bindings[3], (Label) bindings[6],
                (AppCompatImageView) bindings[4], (Label) bindings[2], (Label) bindings[5],
                (Button) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first pending-bindings pass runs.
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /** The layout has no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
