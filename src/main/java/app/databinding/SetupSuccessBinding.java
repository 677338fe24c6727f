/*
 * Binds a setup-success screen: the views, including a toolbar include, are mapped by id into a
 * 10-slot array and passed to SetupSuccessBindingBase. The toolbar slot holds a plain view, which
 * is wrapped with ToolbarBinding.bind when present and passed on as null otherwise. The dirty-flag
 * long is set by invalidateAll and cleared by executeBindings; there are no variables or observed
 * fields.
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
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.Switch;
import com.philips.sleepmapper.root.R;

public class SetupSuccessBinding extends SetupSuccessBindingBase {
    /**
     * Slot 0 is the root ConstraintLayout, and ids 1 to 9 line up with the casts in the private
     * constructor.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lyt_toolbar_generic_id, 1);
        viewIds.put(R.id.progress_circular, 2);
        viewIds.put(R.id.nestedScrollView, 3);
        viewIds.put(R.id.bt_setup_success_content, 4);
        viewIds.put(R.id.dsn_device_success_image, 5);
        viewIds.put(R.id.switch_bt_consent, 6);
        viewIds.put(R.id.bt_home_care_consent, 7);
        viewIds.put(R.id.additional_label, 8);
        viewIds.put(R.id.btn_done, 9);
    }

    public long mDirtyFlags = -1L;

    public SetupSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 10, null, viewIds));
    }

    private SetupSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base's order: labels 8, 7 and 4, done button 9, image 5, toolbar 1, scroll
        // view 3, progress 2 and consent switch 6. An empty toolbar slot gives a null header,
        // which the base field allows.
        super(bindingComponent, root, 0, (Label) bindings[8], (Label) bindings[7], (Label) bindings[4],
                (Button) bindings[9], (AppCompatImageView) bindings[5],
                (bindings[1] != null) ? ToolbarBinding.bind((View) bindings[1]) : null,
                (NestedScrollView) bindings[3], (ProgressBar) bindings[2], (Switch) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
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
            // Any nonzero value makes hasPendingBindings report true.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
