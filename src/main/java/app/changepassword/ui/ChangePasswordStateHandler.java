/*
 * Reacts to each UiState the change-password screen receives by updating the fragment's bound
 * views and the view model's password fields. For three states it normalises one password field
 * each: the stored text is trimmed, written back, and pushed into its EditText. Other states show
 * error dialogs, mark the old-password field invalid, toggle the spinner and touch blocking,
 * navigate up, or enable the submit button. Any unmatched state disables the button at half
 * opacity. Its Done branch can set the fragment's hasPendingState, the flag that the
 * confirm-password handlers also set and read.
 */
package app.changepassword.ui;

import android.view.View;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.ObservableField;

import app.consent.AccountCancelled;
import app.consent.EmailErrorMessages;
import app.consent.OtherErrorState;
import app.consent.PasswordMessages;
import app.consent.PasswordValidationResult;
import app.consent.LoginResult;
import app.consent.UiState;
import app.consent.UsageResult;

import com.philips.dreammapper.changepassword.view.ChangePasswordFragment;
import com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.sleepmapper.root.R;

import datastore.LayoutHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.text.matching.StringSearch;

import kotlin.Unit;

import viewutils.ViewUtils;

public final class ChangePasswordStateHandler extends Lambda implements Function1 {
    public final ChangePasswordFragment fragment;
    public final ChangePasswordViewModel viewModel;

    public ChangePasswordStateHandler(ChangePasswordFragment changePasswordFragment, ChangePasswordViewModel changePasswordViewModel) {
        super(1);
        this.fragment = changePasswordFragment;
        this.viewModel = changePasswordViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        UiState state = (UiState) obj;
        // Initial normalises the confirm-password field.
        if (state instanceof PasswordValidationResult.Initial) {
            ChangePasswordViewModel changePasswordViewModel = this.viewModel;
            String text = changePasswordViewModel.getChangePasswordModel().confirmPassword.get();
            ObservableField<String> confirmPassword = changePasswordViewModel.getChangePasswordModel().confirmPassword;
            String trimmed = null;
            // A null stored value leaves trimmed null. The comparison below then sees null against
            // null, so nothing is written back.
            if (text != null) {
                trimmed = StringSearch.trim(text).toString();
            }
            // Writes the trimmed text back only when it differs from the stored value. For
            // example, a stored " abc " becomes "abc".
            if (trimmed != confirmPassword.get()) {
                confirmPassword.set(trimmed);
            }
            EditText editText = this.fragment.getBinding().confirmPwdEditText;
            ObservableField<String> confirmPassword2 = this.viewModel.getChangePasswordModel().confirmPassword;
            // Pushes the possibly trimmed value into the EditText, so the field on screen matches
            // the model.
            editText.setTextKeepState(confirmPassword2.get());
        } else if (state instanceof PasswordValidationResult.Done) {
            // Compares the visible texts, not the model fields. A match sets the pending flag to
            // true, while a mismatch leaves the flag as it was.
            if (Intrinsics.areEqual(String.valueOf(this.fragment.getBinding().newPwdEditText.getText()), String.valueOf(this.fragment.getBinding().confirmPwdEditText.getText()))) {
                this.fragment.hasPendingState = true;
            }
            this.fragment.getBinding();
            Button button = this.fragment.getBinding().btnChangePwd;
            Intrinsics.checkNotNullExpressionValue(button, "btnChangePwd");
            // The button is enabled on Done whether or not the two fields matched.
            ViewUtils.enableWithFullAlpha(button);
        } else if (state instanceof OtherErrorState) {
            // The dialog's callback does nothing and only returns Unit.
            this.fragment.showErrorDialog(((OtherErrorState) state).errorCode, () -> Unit.INSTANCE);
        } else if (state instanceof PasswordValidationResult.PasswordFailure) {
            ChangePasswordFragment changePasswordFragment = this.fragment;
            // Maps the failure's errorStatus to a message resource before showing it.
            changePasswordFragment.showErrorDialog(PasswordMessages.getMessageResId(((PasswordValidationResult.PasswordFailure) state).errorStatus), () -> Unit.INSTANCE);
        } else if (state instanceof PasswordValidationResult.Pending) {
            // Pending normalises the new-password field, in the same steps as the Initial branch.
            ChangePasswordViewModel changePasswordViewModel2 = this.viewModel;
            String text = changePasswordViewModel2.getChangePasswordModel().newPassword.get();
            ObservableField<String> newPassword = changePasswordViewModel2.getChangePasswordModel().newPassword;
            String trimmed = null;
            if (text != null) {
                trimmed = StringSearch.trim(text).toString();
            }
            if (trimmed != newPassword.get()) {
                newPassword.set(trimmed);
            }
            EditText editText2 = this.fragment.getBinding().newPwdEditText;
            ObservableField<String> newPassword2 = this.viewModel.getChangePasswordModel().newPassword;
            editText2.setTextKeepState(newPassword2.get());
        } else if (state instanceof UsageResult.Changed) {
            // UsageResult.Changed normalises the old-password field, in the same steps as the
            // Initial branch.
            ChangePasswordViewModel changePasswordViewModel3 = this.viewModel;
            String text = changePasswordViewModel3.getChangePasswordModel().oldPassword.get();
            String trimmed = null;
            if (text != null) {
                trimmed = StringSearch.trim(text).toString();
            }
            ObservableField<String> oldPassword = changePasswordViewModel3.getChangePasswordModel().oldPassword;
            if (trimmed != oldPassword.get()) {
                oldPassword.set(trimmed);
            }
            EditText editText3 = this.fragment.getBinding().oldPwdEditText;
            ObservableField<String> oldPassword2 = this.viewModel.getChangePasswordModel().oldPassword;
            editText3.setTextKeepState(oldPassword2.get());
        } else if (state instanceof PasswordValidationResult.Cleared) {
            InputValidationLayout inputValidationLayout = this.fragment.getBinding().oldPwdInputLayout;
            // Cleared puts the OLD_PASSWORD_EMPTY validation error on the old-password field.
            LayoutHelper.applyValidation(inputValidationLayout, "mBinding.oldPwdInputLayout", R.string.OLD_PASSWORD_EMPTY, inputValidationLayout);
        } else if (state instanceof LoginResult.LoginSuccess) {
            // A successful login leaves this screen by navigating up one destination.
            NavHostFragment.findNavController(this.fragment).navigateUp();
        } else if (state instanceof AccountCancelled.Error) {
            ChangePasswordFragment changePasswordFragment2 = this.fragment;
            // The error's resource is mapped through the email message table before the dialog is
            // shown.
            changePasswordFragment2.showErrorDialog(EmailErrorMessages.getEmailMessageRes(((AccountCancelled.Error) state).resource), () -> Unit.INSTANCE);
        } else if (state instanceof UiState.Placeholder) {
            // Placeholder blocks touches and shows the spinner, and Idle undoes
            // both. Touches stay disabled until an Idle state arrives.
            ViewUtils.disableTouches(this.fragment.getAppMainActivity());
            View view = this.fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.progressCircular");
            view.setVisibility(View.VISIBLE);
        } else if (state instanceof UiState.Idle) {
            ViewUtils.enableTouches(this.fragment.getAppMainActivity());
            View view2 = this.fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(view2, "mBinding.progressCircular");
            view2.setVisibility(View.GONE);
        } else {
            ChangePasswordFragment changePasswordFragment3 = this.fragment;
            int i = ChangePasswordFragment.INITIAL_INDEX;
            Button button2 = changePasswordFragment3.getBinding().btnChangePwd;
            Intrinsics.checkNotNullExpressionValue(button2, "btnChangePwd");
            // Any state not matched above lands here and leaves the button disabled at alpha 0.5.
            ViewUtils.disableWithAlpha(button2, 0.5f);
        }
        return Unit.INSTANCE;
    }
}
