/*
 * Binds a PIN entry layout to typed view fields without any data expressions. The public
 * constructor collects seven slots by the ids in sViewsWithIds, with the root at slot 0. It passes
 * them to the base class and wraps slot 1 in a ToolbarBinding when present. The dirty-flag methods
 * only record whether a rebind was requested, because executeBindings has nothing to apply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.philips.sleepmapper.root.R;

public class PinEntryBinding extends OtpBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 1 to 6, and the count of 7 given to mapBindings covers them plus
        // the root at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_toolbar_generic_id, 1);
        sViewsWithIds.put(R.id.enter_pin, 2);
        sViewsWithIds.put(R.id.linkage_provider_desc, 3);
        sViewsWithIds.put(R.id.otp_view, 4);
        sViewsWithIds.put(R.id.next_button, 5);
        sViewsWithIds.put(R.id.progress_circular, 6);
    }

    public PinEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PinEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot 1 yields a null toolbar binding rather than a bind call on a missing view.
        super(bindingComponent, root, 0
            , (com.philips.platform.uid.view.widget.Label) bindings[2]
            , (com.philips.platform.uid.view.widget.Label) bindings[3]
            , bindings[1] != null ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (com.philips.platform.uid.view.widget.Button) bindings[5]
            , (com.philips.dreammapper.pin.OtpTextView) bindings[4]
            , (com.philips.platform.uid.view.widget.ProgressBar) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and 0x1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no bound expressions, only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, is narrowed to 0x1 by the constructor's invalidateAll, and is
     * reset to 0 by executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
