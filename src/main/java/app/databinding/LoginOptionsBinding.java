/*
 * Binds the login options screen, which has no variables or observables. Its constructor maps six
 * slots (the root at 0 and five views by id), hands them to the base class and schedules one pass.
 * Each pass only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.philips.sleepmapper.root.R;

public class LoginOptionsBinding extends LoginOptionsBindingBase  {

    /**
     * Slot numbers match the positions the private constructor casts; for example,
     * forgot_password_button goes to slot 4, which is passed as forgotPasswordButton.
     */
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.includeToolbar, 1);
        indexByViewId.put(R.id.choose_label, 2);
        indexByViewId.put(R.id.forgot_username_button, 3);
        indexByViewId.put(R.id.forgot_password_button, 4);
        indexByViewId.put(R.id.passcode_button, 5);
    }

    /**
     * Every bit is set until the constructor's invalidateAll writes 0x1.
     */
    public long dirtyFlags = -1;

    public LoginOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, indexByViewId));
    }
    private LoginOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves zero observable slots; slot 1 becomes a ToolbarBinding only if that view was
        // found.
        super(bindingComponent, root, 0
            , (com.philips.platform.uid.view.widget.Label) bindings[2]
            , (com.philips.platform.uid.view.widget.Button) bindings[4]
            , (com.philips.platform.uid.view.widget.Button) bindings[3]
            , bindings[1] != null ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (com.philips.platform.uid.view.widget.Button) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be fetched from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass just clears the flag, so hasPendingBindings returns false
            // afterwards.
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout binds no variables.
        return false;
    }
}
