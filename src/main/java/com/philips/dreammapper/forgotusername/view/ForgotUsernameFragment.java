/*
 * Builds the view from a data-bound layout tied to a fragment-scoped view model, then turns the
 * view model's LiveData into screen changes. Text typed into usernameData is passed to
 * validateEmail, whose outcome arrives on result and sets the input error and the submit button.
 * The loading and error streams drive the progress bar and the generic error. onViewCreated relies
 * on the binding and view model set in onCreateView, so that order must hold.
 */
package com.philips.dreammapper.forgotusername.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import app.consent.AccountCancelled;
import app.consent.EmailErrorMessages;
import app.consent.StatusState;
import app.databinding.ForgotUsernameFragmentBindingBase;

import com.philips.dreammapper.forgotusername.viewmodel.ForgotUsernameViewModel;
import com.philips.sleepmapper.root.R;

import androidx.lifecycle.ViewModelProvider;

/**
 * Forgot username: the patient enters the account's email and the username is sent to it
 * (POST V002/User/SendUsernameByEmail). The email is checked as it is typed; submit is enabled
 * for a valid one; a sent username is acknowledged and leads back to sign-in.
 */
public final class ForgotUsernameFragment extends Hilt_ForgotUsernameFragment {
    public ForgotUsernameFragmentBindingBase binding;
    public ForgotUsernameViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same instance comes back while the fragment lives.
        viewModel = new ViewModelProvider(this).get(ForgotUsernameViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_username, container, false);
        binding.setViewModel(viewModel);
        // Lets the layout's LiveData expressions update the views only while the view's lifecycle
        // is active.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Submit starts disabled and is enabled only when result posts Valid.
        binding.fieldsBinding.secondaryButton.setEnabled(false);
        // A null email becomes "", so validateEmail always gets a string.
        viewModel.usernameData.observe(getViewLifecycleOwner(), email -> viewModel.validateEmail(email == null ? "" : email));
        // Only three states act here: Error, Valid and Empty. Any other state leaves the screen as
        // it is.
        viewModel.result.observe(getViewLifecycleOwner(), state -> {
            if (state instanceof AccountCancelled.Error) {
                binding.fieldsBinding.secondaryButton.setEnabled(false);
                // The error status picks which message resource is shown.
                binding.headerBinding.inputLayout.setErrorMessage(EmailErrorMessages.getEmailMessageRes(((AccountCancelled.Error) state).errorStatus));
                binding.headerBinding.inputLayout.showError();
            } else if (state == AccountCancelled.Valid.INSTANCE) {
                binding.headerBinding.inputLayout.hideError();
                binding.fieldsBinding.secondaryButton.setEnabled(true);
            } else if (state == StatusState.Empty.INSTANCE) {
                showMessageDialog(getString(R.string.SCREEN_FORGOT_USERNAME_SENT_TITLE), getString(R.string.SCREEN_FORGOT_USERNAME_SENT_MESSAGE), () -> {
                    // Navigation runs from the dialog's callback, not as soon as the Empty state
                    // arrives.
                    NavHostFragment.findNavController(this).navigate(R.id.action_global_loginNav_pops);
                    return kotlin.Unit.INSTANCE;
                });
            }
        });
        // Both null and false hide the bar.
        viewModel.loading.observe(getViewLifecycleOwner(), show -> binding.progressBar.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE));
        viewModel.error.observe(getViewLifecycleOwner(), code -> showGenericError(code));
        // The primary button and the toolbar back both pop the back stack, so both return to the
        // previous screen.
        binding.fieldsBinding.primaryButton.setOnClickListener(v -> NavHostFragment.findNavController(this).popBackStack());
        binding.toolbarBinding.btnNavigationBack.setOnClickListener(v -> NavHostFragment.findNavController(this).popBackStack());
    }
}
