/*
 * Concrete binding for the change-password screen. The three password fields are bound both ways
 * to the oldPassword, newPassword and confirmPassword LiveData of a ChangePasswordViewModel: the
 * text watchers push typed text into the LiveData, and LiveData changes come back through
 * onFieldChange, which sets dirty bits and schedules executeBindings to write the text again. A
 * tap on the submit button goes through a ClickListener to onItemClicked, which launches the
 * change-password coroutine. The PasswordFieldModel is handed on to the included info card
 * binding, whose pending work is run at the end of every pass here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.changepassword.ChangePasswordModel;
import com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;
import coroutines.CoroutineLauncher;
import app.mask.listeners.ClickListener;
import app.registration.model.PasswordFieldModel;
import changepassword.flow.ChangePasswordClickCoroutineKt;
import androidx.lifecycle.ViewModelKt;

public class ChangePasswordBinding extends ChangePasswordBaseBinding implements ClickListener.ItemClickCallback {

    /**
     * INCLUDES tells mapBindings that the layout in slot 1 contains
     * include_password_validation_msg, whose binding goes in slot 7; SPARSE_INTS places untagged
     * views with the listed ids into slots 6 and 8 to 13, out of 14 slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_INTS;

    /**
     * Created once in the constructor with id 1; executeBindings installs it on the submit button
     * only on a full pass.
     */
    public final View.OnClickListener mCallback3;

    /**
     * Bits: 0x1 password field model, 0x2 info card, 0x4 newPassword, 0x8 callback, 0x10
     * confirmPassword, 0x20 oldPassword, 0x40 new view model, 0x80 full pass. The -1 start is
     * replaced by 0x80 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Reverse half of the two-way binding: it copies the input's text into viewModel.oldPassword.
     * With no view model, or a null LiveData, the edit is dropped. The write sets bit 0x20 through
     * onFieldChange, and the next pass sets the same text back, which the library's setText
     * adapter skips when the text has not changed.
     */
    public InverseBindingListener oldPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inString = TextViewBindingAdapter.getTextString(passwordInput);
            ChangePasswordViewModel vm = viewModel;
            boolean vmRequirement = (vm != null);
            if (vmRequirement) {
                MutableLiveData<String> data = vm.oldPassword;
                if (data != null) {
                    data.setValue(inString);
                }
            }

        }
    };
    /**
     * Same as oldPasswordWatcher, for newPasswordInput and viewModel.newPassword, whose changes
     * set bit 0x4.
     */
    public InverseBindingListener newPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inString = TextViewBindingAdapter.getTextString(newPasswordInput);
            ChangePasswordViewModel vm = viewModel;
            boolean vmRequirement = (vm != null);
            if (vmRequirement) {
                MutableLiveData<String> data = vm.newPassword;
                if (data != null) {
                    data.setValue(inString);
                }
            }

        }
    };
    /**
     * Same as oldPasswordWatcher, for confirmPasswordInput and viewModel.confirmPassword, whose
     * changes set bit 0x10.
     */
    public InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inString = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            ChangePasswordViewModel vm = viewModel;
            boolean vmRequirement = (vm != null);
            if (vmRequirement) {
                MutableLiveData<String> data = vm.confirmPassword;
                if (data != null) {
                    data.setValue(inString);
                }
            }

        }
    };

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(1,
                new String[] { "include_password_validation_msg" },
                new int[] { 7 },
                new int[] { R.layout.include_password_validation_msg });
        SPARSE_INTS = new SparseIntArray();
        SPARSE_INTS.put(R.id.include_change_password, 6);
        SPARSE_INTS.put(R.id.scrollVwPwd, 8);
        SPARSE_INTS.put(R.id.tvOldPwdLabel, 9);
        SPARSE_INTS.put(R.id.old_pwd_input_layout, 10);
        SPARSE_INTS.put(R.id.tvCreatePwdLabel, 11);
        SPARSE_INTS.put(R.id.confirm_pwd_input_layout, 12);
        SPARSE_INTS.put(R.id.progress_circular, 13);
    }

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 14-entry array by tag and by the SPARSE_INTS ids; the private
        // constructor then hands the entries to the base class by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, SPARSE_INTS));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots that onFieldChange handles, 0 to 5. Slot 6 holds
        // the raw toolbar view, which is bound here and is null when that view is absent.
        super(bindingComponent, root, 6
            , (Button) bindings[5]
            , (InputValidationLayout) bindings[12]
            , (EditText) bindings[3]
            , (ValidationEditText) bindings[4]
            , (ValidationEditText) bindings[2]
            , bindings[6] != null ? ToolbarBinding.bind((View) bindings[6]) : null
            , (InfoCardBaseBinding) bindings[7]
            , (InputValidationLayout) bindings[10]
            , (ProgressBar) bindings[13]
            , (ScrollView) bindings[8]
            , (Label) bindings[11]
            , (Label) bindings[9]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        // Registers the info card as a child of this binding, so its rebinds are tied to this one.
        ViewDataBinding binding = this.infoCard;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        mCallback3 = new ClickListener(this, 1);
        // Sets the full-pass bit 0x80 and schedules the first executeBindings.
        invalidateAll();
    }

    // Starts the password change in the view model's coroutine scope
    @Override
    public final void onItemClicked(int section, View view) {
        // The section and view arguments play no part. With a null viewModel the tap does nothing.
        ChangePasswordViewModel vm = viewModel;
        boolean vmRequirement = (vm != null);
        if (vmRequirement) {
            // The coroutine runs in the view model's scope on vm.dispatcher; the lambda ignores
            // its scope argument and passes only vm and the continuation on.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), vm.dispatcher, 0,
                    (kotlin.jvm.functions.Function2) (scope, c) -> ChangePasswordClickCoroutineKt.changePasswordClickCoroutine(vm, (kotlin.coroutines.Continuation) c), 2, null);
        }
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared under the lock, so a change that arrives during this pass
        // sets new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordFieldModel vmPasswordFieldModel = passwordFieldModel;
        ChangePasswordViewModel vmViewModel = viewModel;
        // 0x81 is the full-pass bit together with the password field model bit.
        long passwordFieldModelFlags = 0x81L & dirtyFlags;

        java.lang.String vmViewModelNewPassword = null;
        androidx.lifecycle.LiveData<java.lang.String> vmViewModelMutableNewPassword = null;
        java.lang.String vmViewModelConfirmPassword = null;
        androidx.lifecycle.LiveData<java.lang.String> vmViewModelMutableConfirmPassword = null;
        java.lang.String vmViewModelOldPassword = null;
        androidx.lifecycle.LiveData<java.lang.String> vmViewModelMutableOldPassword = null;

        // 0xc4 is 0x80, 0x40 and 0x4: a full pass, a new view model, or a newPassword change. For
        // example, flags of 0x04 match here, while 0x10 alone does not.
        if ((dirtyFlags & 0xc4L) != 0) {



                if (vmViewModel != null) {
                    // read viewModel.newPassword
                    vmViewModelMutableNewPassword = vmViewModel.newPassword;
                }
                // Observes the LiveData in slot 2 with the lifecycle owner. A null value removes
                // the earlier observer, so a replaced view model's LiveData stops updating this
                // screen.
                updateLiveDataRegistration(2, vmViewModelMutableNewPassword);


                if (vmViewModelMutableNewPassword != null) {
                    // read viewModel.newPassword.getValue()
                    vmViewModelNewPassword = vmViewModelMutableNewPassword.getValue();
                }
        }
        // 0xd0 is 0x80, 0x40 and 0x10: a full pass, a new view model, or a confirmPassword change.
        if ((dirtyFlags & 0xd0L) != 0) {



                if (vmViewModel != null) {
                    // read viewModel.confirmPassword
                    vmViewModelMutableConfirmPassword = vmViewModel.confirmPassword;
                }
                // Slot 4 matches case 4 in onFieldChange, which sets bit 0x10.
                updateLiveDataRegistration(4, vmViewModelMutableConfirmPassword);


                if (vmViewModelMutableConfirmPassword != null) {
                    // read viewModel.confirmPassword.getValue()
                    vmViewModelConfirmPassword = vmViewModelMutableConfirmPassword.getValue();
                }
        }
        // 0xe0 is 0x80, 0x40 and 0x20: a full pass, a new view model, or an oldPassword change.
        if ((dirtyFlags & 0xe0L) != 0) {



                if (vmViewModel != null) {
                    // read viewModel.oldPassword
                    vmViewModelMutableOldPassword = vmViewModel.oldPassword;
                }
                // Slot 5 matches case 5 in onFieldChange, which sets bit 0x20.
                updateLiveDataRegistration(5, vmViewModelMutableOldPassword);


                if (vmViewModelMutableOldPassword != null) {
                    // read viewModel.oldPassword.getValue()
                    vmViewModelOldPassword = vmViewModelMutableOldPassword.getValue();
                }
        }
        // Listeners and watchers are set up only on a full pass, since they read the viewModel
        // field when they fire rather than holding a copy of it.
        if ((dirtyFlags & 0x80L) != 0) {

            this.submitButton.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, oldPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, newPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordWatcher);
        }
        // Each field is rewritten only when its own mask matched above; otherwise its value
        // variable is still null and setting it would wipe the field.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, vmViewModelOldPassword);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordInput, vmViewModelNewPassword);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordInput, vmViewModelConfirmPassword);
        }
        // A model change or a full pass hands the model to the info card, which then marks itself
        // dirty.
        if (passwordFieldModelFlags != 0) {

            this.infoCard.setViewModel(vmPasswordFieldModel);
        }
        // Runs the info card's pending bindings on every pass, even when nothing for the card
        // changed here.
        executeBindingsOn(this.infoCard);
    }

    // fieldId 0 means that every property of the observed object changed
    private boolean onChangeViewModelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 is registered by setPasswordFieldModel; any change to the whole model sets bit 0x1.
     */
    private boolean onChangePasswordFieldModel(PasswordFieldModel PasswordFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallback(ChangePasswordModel Callback, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoCard(InfoCardBaseBinding InfoCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each observable slot to its handler; the slot numbers must match those given to
     * updateRegistration and updateLiveDataRegistration. An unknown slot returns false, so no
     * rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePasswordFieldModel((PasswordFieldModel) object, fieldId);
            case 1 :
                return onChangeInfoCard((InfoCardBaseBinding) object, fieldId);
            case 2 :
                return onChangeViewModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCallback((ChangePasswordModel) object, fieldId);
            case 4 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOldPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * The info card gets the same owner so its LiveData observers follow the same lifecycle as
     * this screen.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.infoCard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Registers the model in slot 0 so later changes reach onChangePasswordFieldModel, then sets
     * bit 0x1 and schedules a pass.
     */
    @Override
    public void setPasswordFieldModel(PasswordFieldModel PasswordFieldModel) {
        updateRegistration(0, PasswordFieldModel);
        this.passwordFieldModel = PasswordFieldModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCallback(ChangePasswordModel Callback) {
    }
    /**
     * Only stores the model and sets 0x40; the LiveData fields are registered during the next
     * executeBindings, because 0x40 is part of all three text masks.
     */
    @Override
    public void setViewModel(ChangePasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Also reports pending work when only the info card is dirty, because this binding drives that
     * card.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Assigns rather than ORs, dropping the other bits; 0x80 is in every mask executeBindings
     * tests, so nothing is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        infoCard.invalidateAll();
        super.requestRebind();
    }

    /**
     * No variable ids are handled here, so callers must use the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
