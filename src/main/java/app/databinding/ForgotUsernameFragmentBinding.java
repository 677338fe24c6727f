/*
 * Binds a forgot-username screen made of two included layouts (include_forgot_username and
 * include_submit_cancel_button), a toolbar and a progress bar. setViewModel stores the view model
 * in the base class. On the next executeBindings pass the model goes to both included bindings,
 * whose own pending work then runs in the same pass. Invalidation, lifecycle owner and
 * pending-work checks all fan out to the two children, and their changes come back through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

public class ForgotUsernameFragmentBinding extends ForgotUsernameFragmentBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root (slot 0) includes the two layouts whose bindings land in slots 2
        // and 3, while the toolbar and progress bar are found by id in slots 1 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_forgot_username", "include_submit_cancel_button"},
                new int[] {2, 3}, new int[] {R.layout.include_forgot_username,
                R.layout.include_submit_cancel_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 1);
        sViewsWithIds.put(R.id.progress_circular, 4);
    }

    /**
     * Bits are 0x1 submit/cancel binding changed, 0x2 forgot-username binding changed, 0x4 view
     * model set and 0x8 full invalidation; read and written under the binding's lock.
     */
    public long dirtyFlags;

    public ForgotUsernameFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ForgotUsernameFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, ids 0 and 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (ForgotUsernameBindingBase) bindings[2],
                (SubmitCancelButtonBindingBase) bindings[3],
                bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null,
                (ProgressBar) bindings[4]);
        this.dirtyFlags = -1;
        if(headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        if(fieldsBinding != null) {
            setContainedBinding(fieldsBinding);
        }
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
        // The children are checked after the own flags; the result is true if any of the three has
        // pending work.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (fieldsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 alone already passes the 0xc test in
            // executeBindings.
            dirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        fieldsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the submit/cancel binding (bit 0x1) and slot 1 the forgot-username binding
        // (bit 0x2); any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldsBinding((SubmitCancelButtonBindingBase) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((ForgotUsernameBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldsBinding(SubmitCancelButtonBindingBase FieldsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(ForgotUsernameBindingBase HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the owner, so the LiveData they bind is observed under the same
        // lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
        fieldsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 25 is the view model's variable id, the one setViewModel notifies.
        if (variableId != 25) {
            return false;
        }
        setViewModel((ForgotUsernameViewModel) variable);
        return true;
    }

    @Override
    public  void setViewModel(ForgotUsernameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ForgotUsernameViewModel viewModel = this.viewModel;
        // 0xc means view model set or full invalidation. For example, setViewModel sets 0x4, so
        // both children receive the model. A child change sets only 0x1 or 0x2, which skips this
        // hand-off but still reaches the executeBindingsOn calls below.
        if (((dirtyFlags & 0xcL) != 0)) {
            headerBinding.setViewModel(viewModel);
            fieldsBinding.setViewModel(viewModel);
        }
        // Children run their pending passes after receiving the model, so they bind the current
        // one.
        executeBindingsOn(headerBinding);
        executeBindingsOn(fieldsBinding);
    }
}
