/*
 * One focus-change listener class serves two fields of the account creation form, chosen by the
 * mode given at construction: mode 0 handles the email field and every other mode the phone field.
 * Gaining focus hides that field's error. Losing focus reads the current value from the view
 * model's country info, validates it through the view model's registrationRepository and pushes
 * the outcome into view model state.
 */
package app.registration;

import android.view.View;

import com.philips.dreammapper.registration.view.CreateAccountFragment;
import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import registration.domain.RegistrationValidator;

import app.consent.UiState;
import app.consent.ValidationResult;
import validationstate.ValidationStatusChecker;

/**
 * binary listener for focus change events of the registration input fields.
 *  mode = 0, email field focus change listener
 *  any other mode, phone field focus change listener
 */
public final class CreateAccountFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 selects the email behaviour; any other value, including negatives, selects the phone
     * behaviour.
     */
    public final int mode;
    public final CreateAccountFragment fragment;
    
    public CreateAccountFocusListener(final CreateAccountFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /** Hides the field's error when it gains focus and validates the field when it loses focus. */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0 : CreateAccountFragment fragment = this.fragment;
                int defaultValue = CreateAccountFragment.DEFAULT_VALUE;
                // Throws with the label this$0 if the listener was built with a null fragment,
                // before any binding access.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (hasFocus) {
                    fragment.getBinding().emailInputLayout.hideError();
                } else {
                    RegisterViewModel model1 = fragment.getViewModel();
                    String email = model1.getCountryInfo().email.value;
                    // An email that was never entered is validated as an empty string rather than
                    // null.
                    if (email == null) {
                        email = "";
                    }
                    androidx.lifecycle.MutableLiveData<UiState> validationState = model1.validationState;
                    RegistrationValidator emailValidator = model1.registrationRepository;
                    Objects.requireNonNull(emailValidator);
                    validationState.k(emailValidator.emailChecker.validateEmail(email));
                }
                return;
            default: CreateAccountFragment fragment1 = this.fragment;
                int defaultValue1 = CreateAccountFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                if (hasFocus) {
                    fragment1.getBinding().phoneInputLayout.hideError();
                } else {
                    RegisterViewModel model2 = fragment1.getViewModel();
                    String phoneNumber = model2.getCountryInfo().phoneNumber.value;
                    if (phoneNumber == null) {
                        phoneNumber = "";
                    }
                    RegistrationValidator validator = model2.registrationRepository;
                    String code = model2.getCountryInfo().countryCode;
                    Intrinsics.checkNotNullParameter(code, "code");
                    Objects.requireNonNull(model2.registrationRepository);
                    // The flag passed to the validator is true only for the exact, case-sensitive
                    // code "CN"; "cn" or any other code gives false.
                    ValidationResult result = validator.validatePhoneNumber(phoneNumber, Intrinsics.areEqual(code, "CN"));
                    // The result is cast to PhoneNumberValidation, so the validator must return
                    // that subtype here. Its status is reduced to a Boolean by
                    // ValidationStatusChecker.isValid before it is posted with the step index and
                    // the invalid-number message.
                    model2.postValueOrZero(model2.stepIndex, ValidationStatusChecker.isValid(((ValidationResult.PhoneNumberValidation) result).status), R.string.ALERT_ENTER_VALID_MOBILE_NUMBER_MESSAGE);
                }
                return;
        }
    }

}
