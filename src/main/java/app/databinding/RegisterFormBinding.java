/*
 * Binds the registration form. Two edit fields stay in step in both directions with the view
 * model's passwordMessage and emailMessage LiveData, a label shows registrationForm.email, an
 * included card receives the form state, and the submit button starts account creation. Six
 * observable slots feed onFieldChange, which sets one bit each (0x1 include, 0x2 passwordMessage,
 * 0x4 formState, 0x8 email field, 0x10 emailMessage, 0x20 registrationForm); setViewModel adds
 * 0x40 and invalidateAll sets 0x80. executeBindings copies and clears these bits, then updates
 * only the views whose masks they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mask.listeners.ClickListener;
import app.registration.model.PasswordFieldModel;
import app.registration.model.RegistrationFormModel;
import app.registration.vm.CreateAccountCoroutine;
import coroutines.CoroutineLauncher;

public class RegisterFormBinding extends RegisterFormBindingBase implements ClickListener.ItemClickCallback {

    /**
     * Declares one included layout inside the container at slot 1, whose binding goes into slot 7.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps plain views by id into slot 6 and slots 8 to 12; slots 2 to 5 are filled from views
     * found by their binding tags.
     */
    public static final SparseIntArray indexByViewId;
    static {
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1,
            new String[] {"include_password_validation_msg"},
            new int[] {7},
            new int[] {com.philips.sleepmapper.root.R.layout.include_password_validation_msg});
        indexByViewId = new SparseIntArray();
        indexByViewId.put(com.philips.sleepmapper.root.R.id.include_create_password, 6);
        indexByViewId.put(com.philips.sleepmapper.root.R.id.scrollVwPwd, 8);
        indexByViewId.put(com.philips.sleepmapper.root.R.id.txtVwUsernameLabel, 9);
        indexByViewId.put(com.philips.sleepmapper.root.R.id.txtVwCreatePwdLabel, 10);
        indexByViewId.put(com.philips.sleepmapper.root.R.id.confirm_pwd_input_layout, 11);
        indexByViewId.put(com.philips.sleepmapper.root.R.id.progress_circular, 12);
    }

    // Writes the edited text back into the view model (two-way binding).
    public  InverseBindingListener createPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Sends the password field's text to passwordMessage; when the view model or the
            // LiveData is null, the edit is dropped.
            java.lang.String boundValue = TextViewBindingAdapter.getTextString(password);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPasswordMessage = viewModel.passwordMessage;
                if (viewModelPasswordMessage != null) {
                    viewModelPasswordMessage.setValue(boundValue);
                }
            }
        }
    };

    public  InverseBindingListener confirmPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads passwordField and writes it into the view model's emailMessage, the same
            // LiveData that executeBindings shows in passwordField.
            java.lang.String boundValue = TextViewBindingAdapter.getTextString(passwordField);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmailMessage = viewModel.emailMessage;
                if (viewModelEmailMessage != null) {
                    viewModelEmailMessage.setValue(boundValue);
                }
            }
        }
    };

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x80.
     */
    public long dirtyFlags = -1;
    /**
     * Click listener for the submit button; it is built once in the constructor with source id 1
     * and attached on each full pass.
     */
    public final View.OnClickListener mCallback5;

    // Submit button click: starts account creation in the view model's scope.
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not read, so each click that reaches this method launches a new
        // CreateAccountCoroutine; with no view model the click does nothing.
        RegisterViewModel vm = mViewModel;
        if (vm != null) {
            // The coroutine runs in the view model's scope, so it is cancelled when the view model
            // is cleared, not when the view is destroyed.
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), null, 0, (scope, continuation) -> new CreateAccountCoroutine(vm).invoke((kotlin.coroutines.Continuation) continuation), 3, null);
        }
    }

    public RegisterFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0, the container at 1, tagged views at 2 to 5, and the
        // id-mapped and included views at 6 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, indexByViewId));
    }
    private RegisterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves six observable slots, numbered 0 to 5 as in onFieldChange.
        super(bindingComponent, root, 6
            , (com.philips.platform.uid.view.widget.Button) bindings[5]
            , (com.philips.platform.uid.view.widget.InputValidationLayout) bindings[11]
            , (com.philips.platform.uid.view.widget.ValidationEditText) bindings[4]
            , (com.philips.platform.uid.view.widget.EditText) bindings[3]
            , bindings[6] != null ? ToolbarBinding.bind((android.view.View) bindings[6]) : null
            , (InfoCardBaseBinding) bindings[7]
            , (com.philips.platform.uid.view.widget.ProgressBar) bindings[12]
            , (android.widget.ScrollView) bindings[8]
            , (com.philips.platform.uid.view.widget.Label) bindings[10]
            , (com.philips.platform.uid.view.widget.Label) bindings[2]
            , (com.philips.platform.uid.view.widget.Label) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Clears the binding tags that were used to locate these views.
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        this.submitButton.setTag(null);
        this.tvPwdVerification.setTag(null);
        // Registers the included binding as a child, so its pending state and bindings are tied to
        // this one.
        setContainedBinding(this.includeCreatePassword);
        setRootTag(root);
        // Assigned before invalidateAll schedules the first pass, which attaches it to
        // submitButton.
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so changes made while views are updated set
        // new bits and request another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPasswordMessageGet = null;
        java.lang.String viewModelEmailMessageGet = null;
        java.lang.String registrationFormEmailGet = null;
        PasswordFieldModel formState = mFormState;
        RegistrationFormModel registrationForm = mRegistrationForm;
        RegisterViewModel viewModel = mViewModel;
        // 0xa8 combines the full pass, a registrationForm change and an email-field change; for
        // example, setRegistrationForm sets 0x20, and 0x20 & 0xa8 is non-zero, so the email is
        // reread and the label is updated.
        if ((dirtyFlags & 0xa8L) != 0) {
                // read registrationForm.email
                ObservableField registrationFormEmail = null;
                if (registrationForm != null) {
                    registrationFormEmail = registrationForm.email;
                }
                // Points slot 3 at the current email field, so a replaced form stops feeding
                // changes from the old field.
                updateRegistration(3, registrationFormEmail);
                if (registrationFormEmail != null) {
                    // read registrationForm.email.get()
                    registrationFormEmailGet = (java.lang.String) registrationFormEmail.get();
                }
        }
        // 0xd2 covers both LiveData reads below, and each inner mask narrows it; for example, bit
        // 0x10 alone passes 0xd0 but not 0xc2, so only emailMessage is reread.
        if ((dirtyFlags & 0xd2L) != 0) {
                if ((dirtyFlags & 0xc2L) != 0) {
                        // read viewModel.passwordMessage
                        LiveData viewModelPasswordMessage = null;
                        if (viewModel != null) {
                            viewModelPasswordMessage = viewModel.passwordMessage;
                        }
                        // Registers the LiveData in slot 1, so each new value sets bit 0x2 through
                        // onFieldChange.
                        updateLiveDataRegistration(1, viewModelPasswordMessage);
                        if (viewModelPasswordMessage != null) {
                            viewModelPasswordMessageGet = (java.lang.String) viewModelPasswordMessage.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        // read viewModel.emailMessage
                        LiveData viewModelEmailMessage = null;
                        if (viewModel != null) {
                            viewModelEmailMessage = viewModel.emailMessage;
                        }
                        // Registers emailMessage in slot 4, whose updates set bit 0x10.
                        updateLiveDataRegistration(4, viewModelEmailMessage);
                        if (viewModelEmailMessage != null) {
                            viewModelEmailMessageGet = (java.lang.String) viewModelEmailMessage.getValue();
                        }
                }
        }
        // Listeners and watchers are attached only on a full pass, so data changes do not add them
        // again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, createPasswordCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, confirmPasswordCallback);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // setText skips unchanged text, so writing back the value a watcher just stored does
            // not start a loop.
            TextViewBindingAdapter.setText(this.password, viewModelPasswordMessageGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.passwordField, viewModelEmailMessageGet);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Runs on a full pass or when the form-state object reports a change (0x4).
            this.includeCreatePassword.setViewModel(formState);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
                // A null form or a null email field leaves registrationFormEmailGet null, and that
                // null is written as the label text.
                TextViewBindingAdapter.setText(this.tvPwdVerification, registrationFormEmailGet);
        }
        // Always runs, so the included binding applies its own pending changes; it is also the
        // only effect of bit 0x1, which no mask above tests.
        executeBindingsOn(this.includeCreatePassword);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration and updateLiveDataRegistration calls; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCreatePassword((InfoCardBaseBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordMessage((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeFormState((PasswordFieldModel) object, fieldId);
            case 3 :
                return onChangeRegistrationFormEmail((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelEmailMessage((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeRegistrationForm((RegistrationFormModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeCreatePassword(InfoCardBaseBinding IncludeCreatePassword, int fieldId) {
        // Only field id 0 marks the bit and returns true; the handlers below follow the same
        // pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordMessage(MutableLiveData ViewModelPasswordMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormState(PasswordFieldModel FormState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistrationFormEmail(ObservableField RegistrationFormEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailMessage(MutableLiveData ViewModelEmailMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistrationForm(RegistrationFormModel RegistrationForm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Hands the same owner to the included binding, so its observers follow the same lifecycle
        // as this one.
        super.setLifecycleOwner(owner);
            this.includeCreatePassword.setLifecycleOwner(owner);
    }
    @Override
    public void setFormState(@Nullable PasswordFieldModel FormState) {
        // Registers the new object in slot 2 before storing it, so its later change reports set
        // 0x4 through onFieldChange.
        updateRegistration(2, FormState);
        this.mFormState = FormState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setRegistrationForm(@Nullable RegistrationFormModel RegistrationForm) {
        // Slot 5 watches the form object itself; its email field is registered separately, in slot
        // 3, during executeBindings.
        updateRegistration(5, RegistrationForm);
        this.mRegistrationForm = RegistrationForm;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        // The view model is not registered as an observable; only its two LiveData fields are,
        // during the next pass.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        // Reports pending work when the included binding has some, even if this binding's own
        // flags are clear.
        if (includeCreatePassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 passes every mask in executeBindings; invalidating the include as well
                // makes both bindings do a full pass.
                dirtyFlags = 0x80L;
        }
        includeCreatePassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so each variable has to be set through its typed setter.
        return false;
    }
}
