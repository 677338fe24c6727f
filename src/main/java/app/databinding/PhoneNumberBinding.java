/*
 * Concrete binding for a phone number layout. It maps the view tree into six slots, passes the
 * button, labels and edit text to its base class and tracks pending work with one dirty flag. With
 * no variables or observed fields, executing bindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class PhoneNumberBinding extends PhoneNumberBindingBase {
    /**
     * Slots 1 to 5 of the bindings array are keyed by view id; slot 0, the root constraint layout,
     * has no entry.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.wireless_carrier, 1);
        sparseIntArray.put(R.id.reminder_picker, 2);
        sparseIntArray.put(R.id.mobile_phone, 3);
        sparseIntArray.put(R.id.user_phone, 4);
        sparseIntArray.put(R.id.change_phone_btn, 5);
    }

    public PhoneNumberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private PhoneNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the slots in the order 5, 3, 2, 4, 1 rather than slot order,
        // matching its parameter list of button, label, edit text, label, label.
        super(bindingComponent, root, 0, (Button) bindings[5], (Label) bindings[3], (EditText) bindings[2], (Label) bindings[4], (Label) bindings[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings pass runs and
        // afterwards hasPendingBindings reports false.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
