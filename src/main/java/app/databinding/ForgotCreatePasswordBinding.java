/*
 * Binds a password-reset form whose static tables map twelve view slots, one of them an included
 * password-rules layout. The constructor wires those widgets into the parent class. The typed
 * setters for the rules model and view model set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots the bits, re-reads the view model's email and password LiveData,
 * pushes them into the edit fields and forwards the rules to the included binding. Edits flow back
 * through two inverse listeners into the same LiveData, and the secondary button's click launches
 * the view model's reset request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import coroutines.CoroutineLauncher;
import forgotpassword.ForgotPasswordUser;
import app.mask.listeners.ClickListener;
import forgotpassword.ResetForgotPasswordLambda;
import app.registration.model.PasswordFieldModel;
import androidx.lifecycle.ViewModelKt;

public class ForgotCreatePasswordBinding extends AbstractForgotPasswordBinding implements ClickListener.ItemClickCallback {
    /**
     * Sizes the binding array at 12 slots and declares that the view in slot 1 includes
     * include_password_validation_msg, whose binding lands in slot 6; the constructor casts that
     * slot to InfoCardBaseBinding.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found only by id go to slots 5 and 7 to 11; mapBindings fills the remaining slots from
     * the layout's binding tags.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Built with this binding as its ItemClickCallback and id 1; onItemClicked does not look at
     * the id.
     */
    public final View.OnClickListener clickListener;
    /**
     * Two-way listeners, attached as text watchers only on a full-invalidation pass; each copies
     * the widget text back into the matching view-model LiveData.
     */
    public InverseBindingListener emailListener;
    public InverseBindingListener passwordListener;
    /**
     * Bits are 0x1 rules, 0x2 included rules binding, 0x4 password LiveData, 0x8 email LiveData,
     * 0x10 listener object, 0x20 view model and 0x40 full invalidation; every read and write holds
     * the binding's lock.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includesInfo = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES = includesInfo;
        includesInfo.setIncludes(1, new String[]{"include_password_validation_msg"}, new int[]{6}, new int[]{R.layout.include_password_validation_msg});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.include_create_password, 5);
        sparseIntArray.put(R.id.tvCreatePwdLabel, 7);
        sparseIntArray.put(R.id.confirm_pwd_input_layout, 8);
        sparseIntArray.put(R.id.bottomButton, 9);
        sparseIntArray.put(R.id.btnCancelButton, 10);
        sparseIntArray.put(R.id.progress_circular, 11);
    }

    public ForgotCreatePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the 12-slot array that the private
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private ForgotCreatePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in this order: 9 bottom bar, 10 and 4 buttons, 8 input layout, 2 email, 3
        // password, 5 toolbar (bound only if present), 6 included rules binding, 11 progress and 7
        // label. The 5 is the local-field count, matching onFieldChange ids 0 to 4.
        super(bindingComponent, root, 5, (LinearLayout) bindings[9], (Button) bindings[10], (Button) bindings[4], (InputValidationLayout) bindings[8], (EditText) bindings[2], (ValidationEditText) bindings[3], bindings[5] != null ? ToolbarBinding.bind((View) bindings[5]) : null, (InfoCardBaseBinding) bindings[6], (ProgressBar) bindings[11], (Label) bindings[7]);
        this.emailListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // If the view model or its email LiveData is null, the edited text is not stored
                // anywhere.
                String email = TextViewBindingAdapter.getTextString(ForgotCreatePasswordBinding.this.emailField);
                ForgotPasswordViewModel model = ForgotCreatePasswordBinding.this.viewModel;
                if (model != null) {
                    MutableLiveData<String> email2 = model.getEmail();
                    if (email2 != null) {
                        email2.setValue(email);
                    }
                }
            }
        };
        this.passwordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same path as the email listener, feeding the password LiveData.
                String password = TextViewBindingAdapter.getTextString(ForgotCreatePasswordBinding.this.passwordField);
                ForgotPasswordViewModel model = ForgotCreatePasswordBinding.this.viewModel;
                if (model != null) {
                    MutableLiveData<String> password2 = model.getPassword();
                    if (password2 != null) {
                        password2.setValue(password);
                    }
                }
            }
        };
        // All bits start set until invalidateAll below narrows them to 0x40.
        this.mDirtyFlags = -1;
        // Clears the layout-processing tags on the views that carry bindings.
        this.secondaryButton.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        ViewDataBinding viewDataBinding = this.passwordRulesBinding;
        // Registers this binding as the container of the included rules binding.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        // Must run last, after the listeners and click handler exist, because the first pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change arriving during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PasswordFieldModel rules = this.rules;
        ForgotPasswordViewModel model = this.viewModel;
        // Rules changed (0x1) or full invalidation (0x40).
        long rulesFlags = 0x41L & dirtyFlags;
        String password;
        String email;
        // 0x6c covers the view model, both LiveData and full invalidation. For example,
        // setViewModel sets only 0x20, which passes both 0x64 and 0x68, so both LiveData are
        // re-registered and re-read. A later password edit sets only 0x4, which passes 0x64 alone
        // and leaves email untouched.
        if ((0x6cL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableLiveData<String> passwordData = model != null ? model.getPassword() : null;
                // Re-registering slot 2 moves observation to the current model's LiveData; a null
                // model registers null, so a previous LiveData no longer raises bit 0x4.
                updateLiveDataRegistration(2, passwordData);
                password = passwordData != null ? passwordData.getValue() : null;
            } else {
                password = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                MutableLiveData<String> emailData = model != null ? model.getEmail() : null;
                updateLiveDataRegistration(3, emailData);
                email = emailData != null ? emailData.getValue() : null;
            } else {
                email = null;
            }
        } else {
            email = null;
            password = null;
        }
        // Listeners are attached only when all bindings were invalidated
        if ((0x40L & dirtyFlags) != 0L) {
            this.secondaryButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, this.passwordListener);
        }
        if ((0x68L & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // pushing back a value the inverse listener just stored does not loop.
            TextViewBindingAdapter.setText(this.emailField, email);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordField, password);
        }
        if (rulesFlags != 0L) {
            this.passwordRulesBinding.setViewModel(rules);
        }
        // Runs the included binding's own pending work in this same pass, whether or not the rules
        // changed.
        executeBindingsOn(this.passwordRulesBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included rules binding also makes the whole screen count as pending.
        if (this.passwordRulesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x40 alone already selects every branch in
            // executeBindings.
            this.mDirtyFlags = 64L;
        }
        this.passwordRulesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its bit: 0 rules→0x1, 1 included binding→0x2, 2 password
        // LiveData→0x4, 3 email LiveData→0x8, 4 listener→0x10. Only fieldId 0 is acted on; other
        // ids and unknown slots return false, meaning nothing was marked.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        ForgotPasswordUser update = (ForgotPasswordUser) object;
                        if (fieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 16L;
                        }
                        return true;
                    }
                    MutableLiveData update2 = (MutableLiveData) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                MutableLiveData update3 = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            InfoCardBaseBinding update4 = (InfoCardBaseBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        PasswordFieldModel update5 = (PasswordFieldModel) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding the owner lets the included binding observe its LiveData under the same
        // lifecycle.
        this.passwordRulesBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void onItemClicked(int id, View view) {
        ForgotPasswordViewModel mViewModel = this.viewModel;
        // The id and view are not examined; with no view model set, the click does nothing.
        if (mViewModel != null) {
            // Starts the reset request in the view model's scope
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mViewModel), mViewModel.dispatcher, 0, (kotlin.jvm.functions.Function2) (scope, c) -> new ResetForgotPasswordLambda(mViewModel).invoke((kotlin.coroutines.Continuation) c), 2, null);
        }
    }

    @Override
    public void setRules(PasswordFieldModel rules) {
        // updateRegistration(0, …) runs before the field is assigned. The 0x1 bit makes the next pass hand the
        // rules to the included binding.
        updateRegistration(0, rules);
        this.rules = rules;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setListener(ForgotPasswordUser listener) {
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        // The view model itself is not registered for observation; bit 0x20 makes the next pass
        // re-register and re-read both of its LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so generic variable setting never reaches setRules or
        // setViewModel; callers must use the typed setters.
        return false;
    }
}
