/*
 * Binds a delete-account confirmation layout with no variables to the fields of
 * PasswordInputBindingBase. mapBindings fills a ten-slot array, with the root at 0 and nine ids at
 * 1 to 9. The private constructor casts each slot to the view type the base constructor expects
 * and binds the included toolbar when it is present. It then tags the view with the binding and
 * calls invalidateAll. dirtyFlags, under the binding's lock, tracks a due executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

public class DeleteAccountConfirmBinding extends PasswordInputBindingBase {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public DeleteAccountConfirmBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIndexMap));
    }

    private DeleteAccountConfirmBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The argument order differs from the slot order. The confirm button at slot 6 goes first,
        // the three labels are passed from slot 4 down to 2, and the no button at 8 precedes the
        // progress bar at 9 and the yes button at 7.
        super(component, view, 0, (RelativeLayout) bindings[6],
                (Label) bindings[4], (Label) bindings[3], (Label) bindings[2], (ValidationEditText) bindings[5],
                bindings[1] != null ? ToolbarBinding.bind((View)bindings[1]) : null, (Button) bindings[8],
                (ProgressBar) bindings[9], (Button) bindings[7]);
        // root

        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
        viewIndexMap.put(R.id.lyt_toolbar_generic_id, 1);
        viewIndexMap.put(R.id.delete_account_confirm_title, 2);
        viewIndexMap.put(R.id.delete_account_confirm_desc, 3);
        viewIndexMap.put(R.id.delete_account_confirm_data_desc, 4);
        viewIndexMap.put(R.id.field_password, 5);
        viewIndexMap.put(R.id.delete_account_confirm_btn, 6);
        viewIndexMap.put(R.id.yes_button, 7);
        viewIndexMap.put(R.id.no_button, 8);
        viewIndexMap.put(R.id.progress_circular, 9);
    }
}
