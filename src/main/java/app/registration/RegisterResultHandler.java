/*
 * Turns each UiState emitted by registration validation into a screen update on the account
 * creation fragment. An instanceof chain checks, in order: email success and email error, the two
 * DSN failure types, other errors, the loading placeholder and the initial result, with a fallback
 * for anything else. Email and DSN errors are mapped to message resources via EmailErrorMessages
 * and DeviceSerialMessages. The initial result saves the chosen country and moves on to the
 * password step. Only the fallback branch hides the progress indicator; other states leave it as
 * it is.
 */
package app.registration;

import android.content.Context;
import android.widget.ScrollView;

import androidx.navigation.fragment.NavHostFragment;

import app.consent.DeviceSerialMessages;
import app.consent.DsnResult;
import app.consent.EmailErrorMessages;
import app.consent.AccountCancelled;
import app.consent.OtherErrorState;
import app.consent.UiState;
import app.consent.ValidationResult;

import com.philips.dreammapper.registration.view.CreateAccountFragment;
import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

/**
 * Process the changes from the registration validation process.
 */
public final class RegisterResultHandler extends Lambda implements Function1 {
    /**
     * Read only on the ValidationResult.Initial path, for the country code and shared preferences.
     */
    public final RegisterViewModel viewModel;
    public final CreateAccountFragment fragment;

    public RegisterResultHandler(CreateAccountFragment fragment, RegisterViewModel viewModel) {
        super(1);
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        UiState it = (UiState)p1;
        CreateAccountFragment fragment1 ;
        String country ;
        // Because the chain tests with instanceof in order, a state type that extends one tested
        // earlier is handled by the earlier branch.
        if (it instanceof AccountCancelled.Valid) {
            this.fragment.getBinding().emailInputLayout.hideError();
        } else {
            if (it instanceof AccountCancelled.Error) {
                Context context2 = this.fragment.getContext();
                // getContext returns null while the fragment is detached. Analytics tracking is
                // then skipped, but the field error below is still shown.
                if (context2 != null) {
                    String STATE_CODE = "rg_verify_account_failure";
                    Context resources = context2;
                    this.fragment.getAdobeAnalyticsInterface().trackError(STATE_CODE, 2, resources.getString(EmailErrorMessages.getEmailMessageRes(((AccountCancelled.Error)it).errorCode)), "User Error");
                }

                InputValidationLayout emailInputLayout = this.fragment.getBinding().emailInputLayout;
                Intrinsics.checkNotNullExpressionValue(emailInputLayout, "mBinding.emailInputLayout");
                int emailErrorMsg = EmailErrorMessages.getEmailMessageRes(((AccountCancelled.Error)it).errorCode);
                ScrollView scrollViewParent = this.fragment.getBinding().scrollViewParent;
                Intrinsics.checkNotNullExpressionValue(scrollViewParent, "mBinding.scrollViewParent");
                ViewUtils.showErrorAndScroll(emailInputLayout, emailErrorMsg, scrollViewParent);
            } else {
                int errorStatus;
                if (it instanceof DsnResult.GenericFailure) {
                    errorStatus = ((DsnResult.GenericFailure)it).errorStatus;
                    this.fragment.showDsnError(DeviceSerialMessages.getDeviceSerialMessageRes(errorStatus));
                } else if (!(it instanceof DsnResult.DsnFailure)) {
                    if (it instanceof OtherErrorState) {
                        int errorCode = ((OtherErrorState)it).errorCode;
                        fragment1 = this.fragment;
                        country = "rg_verify_account_failure";
                        int defaultValue = CreateAccountFragment.DEFAULT_VALUE;
                        // Other error codes go to the fragment's shared handler, tagged with the
                        // same state code that the email error passes to trackError.
                        fragment1.handleErrorCode(errorCode, country);
                    } else {
                        ProgressBar progressCircular;
                        if (it instanceof UiState.Placeholder) {
                            progressCircular = this.fragment.getBinding().progressCircular;
                            Intrinsics.checkNotNullExpressionValue(progressCircular, "mBinding.progressCircular");
                            // Touches stay blocked until a state reaches the fallback branch, the
                            // only one that unblocks them.
                            ViewUtils.showAndBlockTouches(progressCircular, this.fragment.getAppMainActivity());
                        } else if (it instanceof ValidationResult.Initial) {
                            // Persists the country code from the view model's country info before
                            // leaving for the password step. The progress bar is not changed on
                            // this path.
                            this.viewModel.sharedPreferences.setCountry(this.viewModel.getCountryInfo().countryCode);
                            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_create_account_to_password, null);
                        } else {
                            progressCircular = this.fragment.getBinding().progressCircular;
                            Intrinsics.checkNotNullExpressionValue(progressCircular, "mBinding.progressCircular");
                            ViewUtils.hideAndEnableTouches(progressCircular, this.fragment.getAppMainActivity());
                        }
                    }
                } else {
                    errorStatus = ((DsnResult.DsnFailure)it).errorStatus;
                    this.fragment.showDsnError(DeviceSerialMessages.getDeviceSerialMessageRes(errorStatus));
                }
            }
        }

       return Unit.INSTANCE;
    }

}
