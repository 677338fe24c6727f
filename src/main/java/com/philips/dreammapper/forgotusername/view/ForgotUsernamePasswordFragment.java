/*
 * Inflates a data-bound options screen with no view model and gives each button one navigation
 * target. The three option buttons move forward in the graph, and the toolbar back pops the back
 * stack. All the listeners are set in onViewCreated, after onCreateView has set the binding.
 */
package com.philips.dreammapper.forgotusername.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.LoginOptionsBindingBase;

import com.philips.sleepmapper.root.R;

/**
 * Sign-in help: choose "forgot username", "forgot password" or "I have a passcode" (the
 * passcode step of the password reset).
 */
public final class ForgotUsernamePasswordFragment extends Hilt_ForgotUsernamePasswordFragment {
    public LoginOptionsBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_username_password, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.forgotUsernameButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.action_forgotUsernamePasswordFragment_to_navigation_forgot_username));
        binding.forgotPasswordButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.action_forgotUsernamePasswordFragment_to_forgot_password));
        // This button navigates by destination id rather than by an action, so it goes straight to
        // the passcode step.
        binding.passcodeButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.passcodeEntryFragment));
        // The back button lives in the included passwordValidationMsg layout.
        binding.passwordValidationMsg.btnNavigationBack.setOnClickListener(v -> NavHostFragment.findNavController(this).popBackStack());
    }
}
