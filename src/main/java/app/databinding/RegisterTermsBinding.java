/*
 * Binds the registration terms form: two check boxes report to a RegisterViewModel, and a list
 * uses a FormModel as its adapter. The constructor builds one CheckedChangeListener per box,
 * tagged 1 and 2. Both call back into onItemChecked, which records the matching acceptance flag on
 * the view model and asks it to update the submit state. setState and setViewModel store their
 * values and set dirty bits 1 and 2. executeBindings attaches the listeners only on a full rebind,
 * and sets the list adapter when the state changed or a full rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.platform.uid.view.widget.CheckBox;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import app.mask.listeners.CheckedChangeListener;
import syvera.view.FormModel;

public class RegisterTermsBinding extends RegisterTermsBindingBase implements CheckedChangeListener.ItemCheckCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the state changed, bit 2 the view model changed, and bit 4 a full rebind. The
     * field starts with all bits set.
     */
    public long mDirtyFlags = -1L;
    /**
     * Listener for the second check box; its id 2 routes to the privacy flag.
     */
    public final CompoundButton.OnCheckedChangeListener mCallback2;
    /**
     * Listener for the first check box; its id 1 routes to the terms flag.
     */
    public final CompoundButton.OnCheckedChangeListener mCallback1;

    static {
        sViewsWithIds.put(R.id.label_accept_terms_conditions, 4);
        sViewsWithIds.put(R.id.barrierCheckbox, 5);
        sViewsWithIds.put(R.id.label_privacy_notice_msg, 6);
        sViewsWithIds.put(R.id.barrier_checkbox_privacy_notice, 7);
    }

    public RegisterTermsBinding(DataBindingComponent dataBindingComponent, View view) {
        // Eight slots: the root at 0, the check boxes at 1 and 2, the list at 3, and the labels
        // and barriers at 4 to 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private RegisterTermsBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (Barrier) views[5], (Barrier) views[7], (CheckBox) views[1], (CheckBox) views[2], (Label) views[4], (Label) views[6], (RecyclerView) views[3]);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.list.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listeners are built before invalidateAll, so they exist when the first pass attaches
        // them.
        this.mCallback2 = new CheckedChangeListener(this, 2);
        this.mCallback1 = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override // app.mask.listeners.CheckedChangeListener.ItemCheckCallback
    public final void onItemChecked(int sourceId, CompoundButton compoundButton, boolean checked) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                RegisterViewModel registerViewModel = this.viewModel;
                if (registerViewModel != null) {
                    registerViewModel.privacyAccepted = checked;
                    // Runs after the flag is written, so the view model sees the new value when it
                    // updates.
                    registerViewModel.updateSubmitEnabled();
                    return;
                }
                return;
            }
            return;
        }
        RegisterViewModel registerViewModel = this.viewModel;
        if (registerViewModel != null) {
            registerViewModel.termsAccepted = checked;
            registerViewModel.updateSubmitEnabled();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone marks a full rebind, which is the only case that attaches the check box
            // listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.databinding.RegisterTermsBindingBase
    public void setState(FormModel registerHandler) {
        this.state = registerHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property id 1 for the new state.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override // app.databinding.RegisterTermsBindingBase
    public void setViewModel(RegisterViewModel registerViewModel) {
        this.viewModel = registerViewModel;
        synchronized (this) {
            // executeBindings reads only masks 4 and 5, so bit 2 alone changes no view. The
            // listeners read this.viewModel each time they fire, so they see the new model.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared together under the lock, so setter calls made during the
        // pass schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FormModel registerHandler = this.state;
        // Only a full rebind (bit 4) attaches the listeners, so they are set once per
        // invalidateAll rather than on every state change.
        if ((dirtyFlags & 4) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, this.mCallback1, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, this.mCallback2, null);
        }
        // Mask 5 covers a new state (bit 1) and a full rebind (bit 4). For example, flags 1 sets
        // the adapter, while flags 2 skips it.
        if ((dirtyFlags & 5) != 0) {
            // A null state sets a null adapter, so the list shows no items.
            this.list.setAdapter(registerHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables go through setState and setViewModel, and every id passed here is refused.
        return false;
    }
}
