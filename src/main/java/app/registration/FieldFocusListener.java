/*
 * A single focus-change listener class serves three fields, chosen by the mode given at
 * construction: the confirm email and DSN number fields of the account creation form, and the
 * username field of the passcode entry screen. The fragment is stored as a plain Object and cast
 * to the type the mode expects. The mode and fragment must therefore be paired correctly, or the
 * cast throws ClassCastException on the first focus change. For the account fields, gaining focus
 * hides the error and losing focus runs validation through the view model's
 * registrationRepository.
 */
package app.registration;

import android.view.View;

import com.philips.dreammapper.forgetpassword.view.PasscodeEntryFragment;
import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.registration.view.CreateAccountFragment;
import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import app.consent.AccountCancelled;
import app.consent.UiState;
import app.consent.UsageResultKt;

import viewutils.ViewUtils;

/** 
 * simple focus change listener for the fields of the registration flow.
 * mode = 0, confirm email field focus change listener
 * mode = 1, DSN number field focus change listener
 * any other mode, passcode entry username field focus change listener
 */
final public class FieldFocusListener implements View.OnFocusChangeListener {
    
    public final int mode;
    /**
     * Modes 0 and 1 require a CreateAccountFragment here; any other mode requires a
     * PasscodeEntryFragment.
     */
    public final Object fragment;

    public FieldFocusListener(BaseFragment fragment, int focusMode) {
        this.mode = focusMode;
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.mode) {
            
            case 0 :
                FieldFocusListener focusListener = this;
                CreateAccountFragment fragment1 = (CreateAccountFragment)focusListener.fragment;
                int defaultValue1 = CreateAccountFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                if (hasFocus) {
                    fragment1.getBinding().confirmEmailInputLayout.hideError();
                } else {
                    RegisterViewModel model = fragment1.getViewModel();
                    String email = model.getCountryInfo().email.get();
                    // Both emails default to empty strings, so the match check never receives
                    // null.
                    if (email == null) {
                        email = "";
                    }
                    String confirmEmail = model.getCountryInfo().confirmEmail.get();
                    if (confirmEmail == null) {
                        confirmEmail = "";
                    }
                    // The argument order is confirm email first, then email.
                    UiState uiState = model.registrationRepository.validateEmailMatch(confirmEmail, email);
                    // The outcome is cast to AccountCancelled.Outcome and its status is reduced to
                    // a Boolean by UsageResultKt.isConfirmed before it is posted with retryCount
                    // and the confirm-email message.
                    model.postValueOrZero(model.retryCount, UsageResultKt.isConfirmed(((AccountCancelled.Outcome)uiState).status), R.string.ALERT_CONFIRM_EMAIL_ADDRESS_MESSAGE);
                }
                return;
            case 1 :
                focusListener = this;
                CreateAccountFragment fragment2 = (CreateAccountFragment)focusListener.fragment;
                int defaultValue2 = CreateAccountFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (hasFocus) {
                    fragment2.getBinding().dsnInputLayout.hideError();
                } else {
                    RegisterViewModel model = fragment2.getViewModel();
                    String dsnNumber = model.getCountryInfo().dsnNumber.get();
                    if (dsnNumber == null) {
                        dsnNumber = "";
                    }
                    // setValue delivers synchronously on the calling thread; this works because
                    // focus callbacks arrive on the main thread.
                    model.validationState.setValue(model.registrationRepository.validateDsnNumber(dsnNumber));
                }
                return;
            default : focusListener = this;
                PasscodeEntryFragment fragment3 = (PasscodeEntryFragment)focusListener.fragment;
                int defaultValue3 = PasscodeEntryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Unlike the other branches, this one tests for focus loss first. Leaving the
                // field copies the state's username into the view model, and entering it resets
                // the layout's error message.
                if (!hasFocus) {
                    ForgotPasswordViewModel model = fragment3.getViewModel();
                    model.setUsername(String.valueOf(model.getState().getUsername().get()));
                } else {
                    InputValidationLayout usernameInputLayout = fragment3.getBinding().usernameInputLayout;
                    Intrinsics.checkNotNullExpressionValue(usernameInputLayout, "binding.usernameInputLayout");
                    ViewUtils.setErrorMessageRes$default(usernameInputLayout, 0, 1);
                }
                return;
        }
    }

}
