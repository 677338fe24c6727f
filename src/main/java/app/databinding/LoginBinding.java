/*
 * Binds the login layout to LoginViewModel. The username and password fields are two-way bound to
 * the model's ObservableFields, the login button's enabled state follows the nextButtonEnabled
 * LiveData, and a click starts the login coroutine. Each source has a dirty bit (1 for button
 * state, 2 for username, 4 for password), plus 8 for a new view model and 16 for first-bind setup.
 * Observers and setters OR in bits and request a rebind. executeBindings then takes and clears the
 * bits, re-registers and reads only the affected sources, and writes only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.philips.dreammapper.login.viewmodel.LoginViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import coroutines.CoroutineLauncher;
import app.mask.listeners.ClickListener;
import app.login.LoginRequestSuspendLambdaKt;
import androidx.lifecycle.ViewModelKt;

public class LoginBinding extends LoginBindingBase implements ClickListener.ItemClickCallback {
    /**
     * Puts the seven untagged views in slots 4 to 10. Slots 0 to 3 hold the tagged root, username
     * field, password field and login button.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.imgShieldIcon, 4);
        sparseIntArray.put(R.id.dm_title, 5);
        sparseIntArray.put(R.id.username_input_layout, 6);
        sparseIntArray.put(R.id.password_input_layout, 7);
        sparseIntArray.put(R.id.btn_forgot_username_password, 8);
        sparseIntArray.put(R.id.btn_create_account, 9);
        sparseIntArray.put(R.id.progress_circular, 10);
    }

    /**
     * The login button's click listener; its source id 1 is not read by onItemClicked.
     */
    public final View.OnClickListener clickListener;
    /**
     * Each inverse listener pushes the field's text into the matching ObservableField. Once that
     * field is registered, its change comes back through onFieldChange.
     */
    public InverseBindingListener usernameListener;
    public InverseBindingListener passwordListener;
    public long dirtyFlags;

    public LoginBinding(DataBindingComponent component, View root) {
        // Eleven slots: four tagged views plus the seven ids in viewIdMap.
        this(component, root, mapBindings(component, root, 11, null, viewIdMap));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        // localFieldCount is 3; local ids 0, 1 and 2 are nextButtonEnabled, usernameField and
        // passwordField. The slot order here must follow the parameter order of LoginBindingBase's
        // constructor. A mismatch either throws ClassCastException or wires the wrong view.
        super(bindingComponent, root, 3,
                (Button) bindings[9], (Button) bindings[8],
                (AppCompatButton) bindings[3], (Label) bindings[5],
                (ValidationEditText) bindings[1], (ValidationEditText) bindings[2],
                (AppCompatImageView) bindings[4],
                (InputValidationLayout) bindings[7], (ProgressBar) bindings[10],
                (InputValidationLayout) bindings[6]);
        this.usernameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String usernameInputCharSequence = TextViewBindingAdapter.getTextString(usernameInput);
                // Does nothing until a view model with a username field is set, so text typed
                // before then is not stored.
                if ((viewModel != null) && (viewModel.usernameField != null)) {
                    viewModel.usernameField.set((usernameInputCharSequence));
                }
            }
        };
        this.passwordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String passwordInputCharSequence = TextViewBindingAdapter.getTextString(passwordInput);
                if ((viewModel != null) && (viewModel.passwordField != null)) {
                    viewModel.passwordField.set(passwordInputCharSequence);
                }
            }
        };
        // Replaced with 16 when invalidateAll runs below.
        this.dirtyFlags = -1L;
        this.loginButton.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Lets the binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String usernameInputViewModelUsernameFieldGet = null;
        String passwordInputViewModelPasswordFieldGet = null;
        // Stays false when the model, the LiveData or its value is null, so the button is then
        // disabled.
        boolean viewModelNextButtonEnabledGetValue = false;

        // The flags are swapped out under the lock, so bits set during this pass wait for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LoginViewModel viewModel = this.viewModel;
        /*
            >> set the value of expression variables from view model
            >> also add listener for further update
        */
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is bits 16, 8 and 1: a first bind, a new model or a LiveData change. Example:
            // when only the username changes, the flags are 2 and 2 & 0x19 is 0, so the LiveData
            // is neither re-registered nor read.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> tvNextButtonActivationModelNextButtonEnabled = null;
                if ((viewModel != null)) {
                    tvNextButtonActivationModelNextButtonEnabled = viewModel.nextButtonEnabled;
                }
                // Moves observation to the current LiveData under local id 0 and drops any earlier
                // one.
                updateLiveDataRegistration(0, tvNextButtonActivationModelNextButtonEnabled);
                Boolean nextButtonEnabledValue = null;
                if (tvNextButtonActivationModelNextButtonEnabled != null) {
                    nextButtonEnabledValue = tvNextButtonActivationModelNextButtonEnabled.getValue();
                }
                if (nextButtonEnabledValue != null) {
                    viewModelNextButtonEnabledGetValue = nextButtonEnabledValue;
                }
            }
            // 0x1a is bits 16, 8 and 2. A new model (bit 8) matches all three masks, so every
            // source is re-registered against it.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> usernameInputViewModelUsernameField = null;
                if ((viewModel != null)) {
                    usernameInputViewModelUsernameField = viewModel.usernameField;
                }
                // Observable fields go through updateRegistration and LiveData through
                // updateLiveDataRegistration. Both tie the source to a local id that onFieldChange
                // handles.
                updateRegistration(1, usernameInputViewModelUsernameField);
                if (usernameInputViewModelUsernameField != null) {
                    usernameInputViewModelUsernameFieldGet = usernameInputViewModelUsernameField.get();
                }

            }
            // 0x1c is bits 16, 8 and 4.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> passwordInputViewModelPasswordField = null;
                if ((viewModel != null)) {
                    passwordInputViewModelPasswordField = viewModel.passwordField;
                }
                updateRegistration(2, passwordInputViewModelPasswordField);
                if (passwordInputViewModelPasswordField != null) {
                    passwordInputViewModelPasswordFieldGet = passwordInputViewModelPasswordField.get();
                }
            }
        }
        /*
            >> set on the view from here
        */
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only under bit 16, so the listeners are attached on the first bind and not
            // again on data changes.
            this.loginButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, this.usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.loginButton.setEnabled(viewModelNextButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The adapter skips the write when the text already matches, which keeps the inverse
            // listener from looping back.
            TextViewBindingAdapter.setText(usernameInput, usernameInputViewModelUsernameFieldGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(passwordInput, passwordInputViewModelPasswordFieldGet);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16 rather than ORing it, which drops other pending bits. 16 lies inside
            // every mask in executeBindings, so all views are still refreshed.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations made in executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNextButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelUsernameField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelPasswordField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNextButtonEnabled(
            LiveData<Boolean> b, int fieldId) {
        // Field id 0 means the whole source changed. Returning true makes the base class request a
        // rebind for the bit just set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUsernameField(
            ObservableField<String> b, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordField(
            ObservableField<String> b, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 10 is the view model's variable id, the one setViewModel notifies.
        if (variableId != 10) {
            return false;
        }
        setViewModel((LoginViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 makes the next bind re-register and re-read all three sources from the new
            // model.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View v) {
        // Clicks before a view model is set are ignored. Otherwise the login request runs in the
        // view model's scope on its ioDispatcher, so it is cancelled when the view model is
        // cleared.
        LoginViewModel viewModel = this.viewModel;
        /*
            >> call corresponding view model method
        */
        if ((viewModel != null))
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, 0,
                    LoginRequestSuspendLambdaKt.loginRequest(viewModel), 2, null);
    }
}
