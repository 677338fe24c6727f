/*
 * Binds the email-consent section: an email label, the user's address and a change-email button.
 * It has no variables and no observed fields. mapBindings fills four slots from VIEW_IDS, and the
 * private constructor passes the button and labels to ButtonLabelBinding. The dirty-flag word,
 * guarded by synchronized(this), is set to 1 by invalidateAll, cleared by executeBindings and
 * tested for zero by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

public class EmailConsentBinding
        extends ButtonLabelBinding {
    public static final SparseIntArray VIEW_IDS;

    /**
     * -1 marks all bits dirty until the constructor's invalidateAll sets 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root ConstraintLayout, so the three ids take slots 1 to 3.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.email_address, 1);
        VIEW_IDS.put(R.id.user_email, 2);
        VIEW_IDS.put(R.id.change_email_btn, 3);
    }


    public EmailConsentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private EmailConsentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (the button) is passed first, followed by slot 1 (email_address) and slot 2
        // (user_email).
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Label) bindings[1]
                , (Label) bindings[2]

        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the data-binding library
        // find it from the view later.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
