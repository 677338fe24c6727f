package com.philips.dreammapper.registration.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.sleepmapper.root.R;

import app.consent.LoginResult;
import app.consent.OtherErrorState;
import app.consent.PasswordValidationResult;
import app.databinding.RegisterFormBindingBase;
import app.registration.ButtonClickListener;
import app.registration.model.PasswordFieldModel;
import app.registration.model.RegistrationFormModel;
import app.registration.vm.ValidatePasswordCoroutine;
import consent.ValidationStatus;
import coroutines.CoroutineLauncher;
import viewutils.ViewUtils;

/**
 * Registration's password step (fragment_create_password, RegisterFormBinding): the password, checked
 * against the rules as it is typed (ValidatePasswordCoroutine; the rules list shows PasswordFieldModel),
 * and its confirmation. The submit button is on only while every rule is met and both are the same; it
 * creates the account and signs it in (CreateAccountCoroutine, started by the binding), and the
 * registration consents follow. The toolbar's back (the primary button) goes back to the form.
 */
public class CreatePasswordFragment extends Hilt_CreatePasswordFragment {
    public static final int $stable = 0;

    public RegisterFormBindingBase binding;
    public RegisterViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        // The rules start unmet for a new password (the flags are shared by every password screen).
        PasswordFieldModel.DEFAULT.resetErrors();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_password, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setRegistrationForm(viewModel.getCountryInfo());
        binding.setFormState(PasswordFieldModel.DEFAULT);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLabelText(binding.toolbar.tvTitleToolbar, R.string.SCREEN_REGISTRATION_TITLE);
        binding.toolbar.btnNavigationBack.setOnClickListener(new ButtonClickListener(this, 1));
        binding.submitButton.setEnabled(false);
        viewModel.passwordMessage.observe(getViewLifecycleOwner(), password -> {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                        (scope, continuation) -> new ValidatePasswordCoroutine(viewModel, password == null ? "" : password).invoke((kotlin.coroutines.Continuation) continuation), 3, null);
            updateSubmit();
        });
        viewModel.emailMessage.observe(getViewLifecycleOwner(), confirm -> {
            viewModel.getCountryInfo().confirmPassword.set(confirm == null ? "" : confirm);
            updateSubmit();
        });
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                ViewUtils.showAndBlockTouches(binding.progressBar, getAppMainActivity());
            } else {
                ViewUtils.hideAndEnableTouches(binding.progressBar, getAppMainActivity());
            }
        });
        viewModel.registrationState.observe(getViewLifecycleOwner(), state -> {
            if (state instanceof PasswordValidationResult) {
                updateSubmit();
            } else if (state instanceof LoginResult.LoginSuccess) {
                // The new account is signed in: its consents (registration mode) come next.
                Bundle args = new Bundle();
                args.putBoolean("_navigate_to_consent", true);
                args.putString("dsn_number", viewModel.getCountryInfo().dsnNumber.get());
                NavHostFragment.findNavController(this).navigate(R.id.action_create_password_to_consent, args);
            } else if (state instanceof OtherErrorState) {
                handleErrorCode(((OtherErrorState) state).errorCode, "rg_create_account_failure");
            }
        });
    }

    /** Submit is on while every password rule is met and the confirmation is the same; a different one shows its error. */
    private void updateSubmit() {
        RegistrationFormModel form = viewModel.getCountryInfo();
        String password = form.password.get() == null ? "" : form.password.get();
        String confirm = form.confirmPassword.get() == null ? "" : form.confirmPassword.get();
        PasswordFieldModel rules = PasswordFieldModel.DEFAULT;
        boolean rulesMet = !password.isEmpty() && rules.hasLengthGreater8.get() && rules.hasUpperLowerCase.get()
                && rules.hasNumbers.get() && rules.hasSpecialChars.get() && rules.mustNotContainUsernamePwd.get();
        PasswordValidationResult match = viewModel.registrationRepository.passwordUseCase.validateConfirmation(password, confirm);
        boolean same = match instanceof PasswordValidationResult.ConfirmPasswordValidation
                && ValidationStatus.isValid(((PasswordValidationResult.ConfirmPasswordValidation) match).status);
        if (same || confirm.isEmpty()) {
            binding.emailField.hideError();
        } else {
            binding.emailField.setErrorMessage(R.string.NEW_PASSWORD_DOESNOT_MATCH_CONFIRM_PASSWORD);
            binding.emailField.showError();
        }
        binding.submitButton.setEnabled(rulesMet && same);
    }

    /** The toolbar's back (ButtonClickListener type 1): back to the form. */
    public void onPrimaryButtonClick() {
        NavHostFragment.findNavController(this).popBackStack();
    }
}
