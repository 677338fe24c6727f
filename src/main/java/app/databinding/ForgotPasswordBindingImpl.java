/*
 * Binds an email-and-passcode form to a ForgotPasswordViewModel. executeBindings pulls the email,
 * the passcode and a button-enabled flag from the view model's LiveData into the views. Two
 * InverseBindingListeners push typed text back into that LiveData, and two ClickListeners route
 * clicks to onItemClicked, which starts the view model's coroutine work. pendingFlags carries
 * dirty bits between these calls: onFieldChange and setViewModel set bits, invalidateAll sets the
 * full-rebind bit, and executeBindings reads and clears them under the object lock. With
 * mViewModel null, the texts are set to null, the button is disabled and clicks do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

import app.mask.listeners.ClickListener;
import forgotpassword.ForgotPasswordUser;
import forgotpassword.GetOtpByEmailLambda;
import forgotpassword.VerifyPasscodeLambda;
import coroutines.CoroutineLauncher;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements ClickListener.ItemClickCallback {

    /**
     * Only slots 5 to 12 are listed here. The constructor casts slots 0 to 4 as the root layout,
     * two ValidationEditTexts, a Label and a Button.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Click listener with id 1, set on headerLabel; onItemClicked maps it to the
     * GetOtpByEmailLambda launch.
     */
    public final View.OnClickListener firstClickListener;

    public long pendingFlags;
    /**
     * Click listener with id 2, set on secondaryButton; onItemClicked maps it to the
     * VerifyPasscodeLambda launch.
     */
    public final View.OnClickListener secondClickListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.include_create_password, 5);
        viewIdMap.put(R.id.tvCreatePwdLabel, 6);
        viewIdMap.put(R.id.username_input_layout, 7);
        viewIdMap.put(R.id.enterPasscodeText, 8);
        viewIdMap.put(R.id.passcode_input_layout, 9);
        viewIdMap.put(R.id.bottomButton, 10);
        viewIdMap.put(R.id.btnCancelButton, 11);
        viewIdMap.put(R.id.progress_circular, 12);
    }

    public ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 4 reserves observation slots 0 to 3, which
        // updateLiveDataRegistration and onFieldChange use. The toolbar include in slot 5 is bound
        // only when present.
        super(bindingComponent, root, 4, (LinearLayout) bindings[10], (Button) bindings[11], (Button) bindings[4], (ValidationEditText) bindings[2], (Label) bindings[8], bindings[5] != null ? ToolbarBinding.bind((View) bindings[5]) : null, (InputValidationLayout) bindings[9], (ProgressBar) bindings[12], (Label) bindings[6], (Label) bindings[3], (ValidationEditText) bindings[1], (InputValidationLayout) bindings[7]);
        this.pendingFlags = -1L;
        this.secondaryButton.setTag(null);
        this.enterEmailText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerLabel.setTag(null);
        this.passcodeInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 given here must match the cases in onItemClicked; any other id is
        // ignored there.
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        // Sets only bit 32, which every mask in executeBindings includes, so the first pass reads
        // all three LiveData values and installs the listeners and watchers.
        invalidateAll();
    }

    /**
     * Inverse binding for the email field: copies its current text into the view model's email
     * LiveData.
     */
    private class EmailTextListener implements InverseBindingListener {
        EmailTextListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ForgotPasswordBindingImpl.this.enterEmailText);
            ForgotPasswordViewModel forgotPasswordViewModel = ForgotPasswordBindingImpl.this.mViewModel;
            // Drops the edit if no view model is set yet, or if it has no email LiveData.
            if (!(forgotPasswordViewModel != null)) {
                return;
            }
            MutableLiveData<String> emailLiveData = forgotPasswordViewModel.getEmailLiveData();
            if (!(emailLiveData != null)) {
                return;
            }
            // When this LiveData is observed, setValue reaches onFieldChange slot 0 and sets bit
            // 1. The rebind writes the same text back, and TextViewBindingAdapter.setText skips
            // unchanged text, so the round trip stops there.
            emailLiveData.setValue(text);
        }
    }

    public InverseBindingListener firstInputWatcher = new EmailTextListener();

    /**
     * Works like EmailTextListener but for the passcode field and the passcode LiveData, which is
     * observed in slot 3.
     */
    private class PasscodeTextListener implements InverseBindingListener {
        PasscodeTextListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ForgotPasswordBindingImpl.this.passcodeInput);
            ForgotPasswordViewModel forgotPasswordViewModel = ForgotPasswordBindingImpl.this.mViewModel;
            if (!(forgotPasswordViewModel != null)) {
                return;
            }
            MutableLiveData<String> passcodeLiveData = forgotPasswordViewModel.getPasscodeLiveData();
            if (!(passcodeLiveData != null)) {
                return;
            }
            passcodeLiveData.setValue(text);
        }
    }

    public InverseBindingListener secondInputWatcher = new PasscodeTextListener();

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and resets the flags under the lock, so a change flagged during this pass
        // triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        ForgotPasswordViewModel forgotPasswordViewModel = this.mViewModel;
        String email;
        boolean passwordButtonEnabled;
        String passcode;
        // Dirty bits: 1 email, 2 button state, 8 passcode, 16 view model, 32 full rebind.
        if ((59 & dirtyFlags) != 0) {
            // Mask 49 means email, view model or full rebind. Example: a typed email sets only bit
            // 1, so only this block rereads, and the 50 and 56 blocks below leave the button and
            // the passcode untouched.
            if ((dirtyFlags & 49) != 0) {
                LiveData<String> emailLiveData = forgotPasswordViewModel != null ? forgotPasswordViewModel.getEmailLiveData() : null;
                // Moves observation slot 0 to this LiveData and drops the previous one, so a new
                // view model's email is watched instead of the old one's.
                updateLiveDataRegistration(0, emailLiveData);
                email = emailLiveData != null ? emailLiveData.getValue() : null;
            } else {
                email = null;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<Boolean> enabledLiveData = forgotPasswordViewModel != null ? forgotPasswordViewModel.isPasswordButtonEnabled : null;
                updateLiveDataRegistration(1, enabledLiveData);
                Boolean enabledValue = enabledLiveData != null ? enabledLiveData.getValue() : null;
                // A missing view model, LiveData or value all give false, so the button starts
                // disabled.
                passwordButtonEnabled = enabledValue != null ? enabledValue : false;
            } else {
                passwordButtonEnabled = false;
            }
            // Mask 56 means passcode, view model or full rebind.
            if ((dirtyFlags & 56) != 0) {
                LiveData<String> passcodeLiveData = forgotPasswordViewModel != null ? forgotPasswordViewModel.getPasscodeLiveData() : null;
                updateLiveDataRegistration(3, passcodeLiveData);
                passcode = passcodeLiveData != null ? passcodeLiveData.getValue() : null;
            } else {
                passcode = null;
            }
        } else {
            // Reached only when no bit of 59 is set. These defaults are never applied, because
            // every later block needs one of those bits.
            passcode = null;
            email = null;
            passwordButtonEnabled = false;
        }
        if ((50 & dirtyFlags) != 0) {
            this.secondaryButton.setEnabled(passwordButtonEnabled);
        }
        // Bit 32 only: the click listeners and text watchers are installed once per full rebind,
        // not on each value change.
        if ((32 & dirtyFlags) != 0) {
            this.secondaryButton.setOnClickListener(this.secondClickListener);
            // Leaves the before, on and after callbacks empty and routes every text change to
            // firstInputWatcher, which writes it back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.enterEmailText, null, null, null, this.firstInputWatcher);
            this.headerLabel.setOnClickListener(this.firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passcodeInput, null, null, null, this.secondInputWatcher);
        }
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.enterEmailText, email);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.passcodeInput, passcode);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (!(this.pendingFlags != 0)) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observation slot: 0 email, 1 button state, 2 state object, 3 passcode.
        // Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmailLiveData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsPasswordButtonEnabled((LiveData) object, fieldId);
            case 2:
                return onChangeState((ForgotPasswordUser) object, fieldId);
            case 3:
                return onChangeViewModelPasscodeLiveData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEmailLiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        // Only a fieldId of 0, a change to the whole observed object, marks the email dirty; other
        // ids return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsPasswordButtonEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        return true;
    }

    private boolean onChangeState(ForgotPasswordUser state, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelPasscodeLiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 8;
        }
        return true;
    }

    @Override // app.databinding.ForgotPasswordBinding
    public void setState(ForgotPasswordUser state) {
    }

    @Override // app.databinding.ForgotPasswordBinding
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        // Bit 16 is in all three value masks, so the next pass re-registers every LiveData against
        // the new view model and refreshes all the views.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 16;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override // app.mask.listeners.ClickListener.ItemClickCallback
    public final void onItemClicked(int itemId, View view) {
        // Id 2 launches VerifyPasscodeLambda with the view model's dispatcher, and id 1 (below)
        // launches GetOtpByEmailLambda with a null dispatcher argument; any other id is ignored.
        if (itemId != 1) {
            if (itemId == 2) {
                ForgotPasswordViewModel viewModel = this.mViewModel;
                boolean hasViewModel = false;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (!hasViewModel) {
                    return;
                }
                // The work is handed to CoroutineLauncher together with the view model's
                // viewModelScope.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, 0, (kotlin.jvm.functions.Function2) (scope, c) -> new VerifyPasscodeLambda(viewModel).invoke((kotlin.coroutines.Continuation) c), 2, null);
                return;
            }
            return;
        }
        ForgotPasswordViewModel forgotPasswordViewModel = this.mViewModel;
        boolean hasViewModel = false;
        if (forgotPasswordViewModel != null) {
            hasViewModel = true;
        }
        if (!hasViewModel) {
            return;
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(forgotPasswordViewModel), null, 0, (kotlin.jvm.functions.Function2) (scope, c) -> new GetOtpByEmailLambda(forgotPasswordViewModel).invoke((kotlin.coroutines.Continuation) c), 3, null);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are not set by id here; the view model comes in through setViewModel.
        return false;
    }
}
