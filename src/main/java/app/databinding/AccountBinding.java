/*
 * Binds an account settings row to an AccountUiModel: a resource-id title, a description string,
 * and whether the action button and the toggle show. setViewModel or setVariable stores the model,
 * sets dirty bit 1 and asks for a rebind. executeBindings later takes and clears the flags under
 * the lock and writes the views. The constructor calls invalidateAll, so the first pass writes
 * every view even before a model arrives; with no model the row shows no title, no description and
 * hides both controls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.Switch;
import com.philips.sleepmapper.root.R;

import account.AccountModels;

public class AccountBinding extends AccountSettingsBinding {
    /**
     * Maps layout ids of views that have no binding expressions to their slots in the views array;
     * slots 0 to 4 are found by their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the model changed and bit 2 means everything must rebind. The field starts with
     * all bits set, so hasPendingBindings() is true before the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.acc_txt_barrier, 5);
        sViewsWithIds.put(R.id.acc_btn_barrier, 6);
        sViewsWithIds.put(R.id.view_header_shadow, 7);
    }

    public AccountBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree and fills an array of 8 views, using the slots in
        // sViewsWithIds together with the tagged views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private AccountBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Slot 0 is the root layout, and the order of these casts must match the parent
        // constructor's parameter order.
        super(dataBindingComponent, view, 0, (Barrier) views[6], (Barrier) views[5], (Label) views[2], (Label) views[1], (Button) views[4], (Switch) views[3], (View) views[7]);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.actionButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.toggle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a model set during this pass sets its
        // bit again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AccountModels.AccountUiModel accountUiModel = this.viewModel;
        String title = null;
        // Bits 1 and 2 both mean the model fields must be read again.
        long modelDirty = dirtyFlags & 3;
        int descriptionRes = 0;
        int buttonVisibility;
        int toggleVisibility;
        if (modelDirty != 0) {
            int description;
            boolean hasButton;
            boolean displayToggle;
            // A null model falls back to no title, no description and both controls hidden.
            if (accountUiModel != null) {
                description = accountUiModel.titleLabel;
                title = accountUiModel.descriptionLabel;
                // An empty button text counts as having no button.
                hasButton = accountUiModel.buttonText.length() > 0;
                displayToggle = accountUiModel.displayToggle;
            } else {
                title = null;
                displayToggle = false;
                description = 0;
                hasButton = false;
            }
            if (modelDirty != 0) {
                dirtyFlags |= hasButton ? 8L : 4L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= displayToggle ? 32L : 16L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For example, buttonText "" gives 8 and hides
            // the button, while displayToggle true gives 0 and shows the toggle.
            buttonVisibility = hasButton ? 0 : 8;
            toggleVisibility = !displayToggle ? 8 : 0;
            descriptionRes = description;
        } else {
            // These values go unread when bits 1 and 2 are clear, because the view writes below
            // are skipped as well.
            toggleVisibility = 0;
            buttonVisibility = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // The title is a string resource id, the description the text under it.
            if (descriptionRes != 0) {
                this.titleLabel.setText(descriptionRes);
            } else {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, null);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, title);
            this.actionButton.setVisibility(buttonVisibility);
            this.toggle.setVisibility(toggleVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and true again after any
            // setter call or invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change callbacks never cause a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings tests bits 1 and 2 together.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /** Sets the row's model (variable id 2). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the binding untouched; a value of another type
        // fails the cast.
        if (variableId != 2) {
            return false;
        }
        setViewModel((AccountModels.AccountUiModel) variable);
        return true;
    }

    @Override // app.databinding.AccountSettingsBinding
    public void setViewModel(AccountModels.AccountUiModel accountUiModel) {
        this.viewModel = accountUiModel;
        synchronized (this) {
            // Bit 1 is ORed in, so a pending full rebind is kept rather than cleared.
            this.mDirtyFlags |= 1;
        }
        // Tells property listeners that variable 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        requestRebind();
    }
}
