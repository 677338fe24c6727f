/*
 * Binds the forgot-password form to a registration form model so the email input and the model's
 * email ObservableField follow each other both ways. executeBindings writes the model's email
 * value into the input. Typing flows back through emailInputandroidTextAttrChanged into the same
 * field. Pressing submit reaches onItemClicked, which runs GetOtpByEmailLambda for the view model.
 * Setters and field-change callbacks only set dirty bits under the object's lock; executeBindings
 * reads and clears those bits in one step and applies just what they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;
import com.philips.sleepmapper.root.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import coroutines.CoroutineLauncher;
import forgotpassword.ForgotPasswordUser;
import app.mask.listeners.ClickListener;
import forgotpassword.GetOtpByEmailLambda;
import kotlin.jvm.functions.Function2;
import app.registration.model.RegistrationFormModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

public class ForgotPasswordFormBinding extends ForgotPasswordBindingBase implements ClickListener.ItemClickCallback {

    public static final SparseIntArray viewIdMap;

    static {
        // mapBindings fills 10 slots. Slots 0 to 2 (root, email input, submit button) come from
        // the views' binding tags and slots 3 to 9 from this map; slot 3 is an included toolbar.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.include_create_password, 3);
        viewIdMap.put(R.id.tvCreatePwdLabel, 4);
        viewIdMap.put(R.id.email_input_layout, 5);
        viewIdMap.put(R.id.forgot_pwd_note, 6);
        viewIdMap.put(R.id.bottomButton, 7);
        viewIdMap.put(R.id.btnCancelButton, 8);
        viewIdMap.put(R.id.progress_circular, 9);
    }

    /**
     * Bit 1 means the email ObservableField changed, bit 2 the form object (listener) changed or
     * was replaced, bit 4 viewModel was replaced and bit 8 a full rebind.
     */
    public long dirtyFlags = -1;
    public final View.OnClickListener mClickListener;

    public ForgotPasswordFormBinding(DataBindingComponent $bi,
            View $root) {
        this($bi, $root, ViewDataBinding.mapBindings($bi, $root, 10, null, viewIdMap));
    }

    private ForgotPasswordFormBinding(DataBindingComponent $bi,
            View $root, Object[] $bindings) {
        // The 2 tells ViewDataBinding to keep two observable slots: slot 0 for the email field and
        // slot 1 for the form object.
        super($bi, $root, 2, (android.widget.LinearLayout) $bindings[7]
                , (com.philips.platform.uid.view.widget.Button) $bindings[8]
                , (com.philips.platform.uid.view.widget.Button) $bindings[2]
                , (com.philips.platform.uid.view.widget.InputValidationLayout) $bindings[5]
                , (com.philips.platform.uid.view.widget.ValidationEditText) $bindings[1]
                , (com.philips.platform.uid.view.widget.Label) $bindings[6]
                , (null != $bindings[3] ? ToolbarBinding.bind((View) $bindings[3]) : null)
                , (com.philips.platform.uid.view.widget.ProgressBar) $bindings[9]
                , (com.philips.platform.uid.view.widget.Label) $bindings[4]
        );
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) $bindings[0]).setTag(null);
        $root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onItemClicked, which does not read it.
        mClickListener = new ClickListener(this, 1);
        // Bit 8 makes the first pass attach the click listener and the text watcher. The watcher
        // field is already set by then, since field initializers run before the constructor body.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RegistrationFormModel uiModelListener = listener;
        ObservableField<String> uiModelEmail = null;
        String uiModelEmailGetValue = null;

        // 0xb: email field, form model or full rebind changed
        if ((dirtyFlags & 11L) != 0) {

                if (uiModelListener != null) {
                    // read uiModel.email
                    uiModelEmail = uiModelListener.email;
                }
            // This is ViewDataBinding's registration call, not the private handler of the same
            // name below. It moves slot 0's listener onto the current email field, or drops it
            // when the form or field is null, so a replaced form's old field stops reporting.
            updateRegistration(0, uiModelEmail);

                if (uiModelEmail != null) {
                    // read uiModel.email.get()
                    uiModelEmailGetValue = uiModelEmail.get();
                }
        }
        // Bit 8 only: the listener and the watcher depend on no variable, so they are attached
        // once per full rebind.
        if ((dirtyFlags & 8L) != 0) {
            this.submitButton.setOnClickListener(mClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 11L) != 0) {
            // Example: the user types, the watcher sets the email field, its change sets bit 1,
            // and this line runs with the same text. TextViewBindingAdapter.setText returns early
            // when the text is unchanged, so the cursor is left alone.
            TextViewBindingAdapter.setText(this.emailInput, uiModelEmailGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the email field, 1 for the
        // form object. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return updateRegistration(((ObservableField<String>) variable), fieldId);
            case 1 :
                return updateRegistrationListener(((ForgotPasswordUser) variable), fieldId);
        }
        return false;
    }
    private boolean updateRegistration(ObservableField<String> uiModelEmail, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change notice for the whole observable, sets bit 1; other property
            // ids are ignored.
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean updateRegistrationListener(ForgotPasswordUser forgotPasswordUser, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(ForgotPasswordUser listener) {
        // Registers the new form in slot 1 before storing it, so notifications from the previous
        // form no longer reach onFieldChange.
        updateRegistration(1, listener);
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // No binding expression reads viewModel, so bit 4 changes nothing in executeBindings;
            // the field is read only when submit is clicked.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        final ForgotPasswordViewModel viewModel = this.viewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model a click does nothing. Otherwise the request runs in viewModelScope
        // and is cancelled if the view model is cleared.
        if (viewModelJavaLangObjectNull) {
            Objects.requireNonNull(viewModel);
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, (Function2) (scope, c) -> new GetOtpByEmailLambda(viewModel).invoke((kotlin.coroutines.Continuation) c), 3, null);
        }
    }
    /**
     * Called by the text watcher after each edit. It copies the input's text into the form's email
     * field, and does nothing if the form or its email field is null.
     */
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener (){
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // registration
            final RegistrationFormModel registrationModel = listener;
            // registration != null
            boolean registrationJavaLangObjectNull = false;
            // registration.email
            ObservableField<String> registrationEmail = null;
            // registration.email != null
            boolean registrationEmailJavaLangObjectNull = false;

            registrationJavaLangObjectNull = (registrationModel) != (null);
            if (registrationJavaLangObjectNull) {

                registrationEmail = registrationModel.email;

                registrationEmailJavaLangObjectNull = (registrationEmail) != (null);
                if (registrationEmailJavaLangObjectNull) {

                    registrationEmail.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };


    /**
     * Returns false for every id, so this layout's variables can only be set through setListener
     * and setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
