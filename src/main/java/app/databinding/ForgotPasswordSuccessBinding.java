/*
 * Binds a layout that has no variables. The constructor maps four view slots, hands the button,
 * note label and optional toolbar binding to AbstractActionBinding, and tags the root so the
 * binding can be found from it. Its dirty flag only records whether the single pass after
 * invalidateAll has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class ForgotPasswordSuccessBinding extends AbstractActionBinding {

    /**
     * Slot 0 is the root ConstraintLayout; these three ids fill slots 1 to 3 of the four-slot
     * array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.include_create_password, 1);
        viewIds.put(R.id.forgot_pwd_note, 2);
        viewIds.put(R.id.btnSubmitForgotPwd, 3);
    }

    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 1, so hasPendingBindings stays
     * true until the first pass.
     */
    public long dirtyFlags = -1;

    public ForgotPasswordSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ForgotPasswordSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3], (Label) bindings[2],
                bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag, after which hasPendingBindings returns
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
