package com.philips.dreammapper.registration.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.navigation.fragment.NavHostFragment;

import com.philips.platform.uid.view.widget.Button;
import com.philips.sleepmapper.root.R;

import app.registration.ButtonClickListener;
import app.registration.model.RegistrationFormModel;

/**
 * Registration's password step: the password typed twice. The primary button keeps it in the
 * shared registration form (RegistrationFormModel.DEFAULT, which the create-account form submits)
 * when both are the same and not empty, and goes back; otherwise it says they do not match.
 */
public class CreatePasswordFragment extends Hilt_CreatePasswordFragment {
    public static final int $stable = 0;

    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public TextView errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(R.string.SCREEN_REGISTRATION_TITLE);
        layout.addView(title);
        passwordInput = new EditText(requireContext());
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(passwordInput);
        confirmPasswordInput = new EditText(requireContext());
        confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(confirmPasswordInput);
        errorText = new TextView(requireContext());
        layout.addView(errorText);
        Button primaryButton = new Button(requireContext());
        primaryButton.setText(R.string.SUBMIT_BUTTON);
        primaryButton.setOnClickListener(new ButtonClickListener(this, 1));
        layout.addView(primaryButton);
        return layout;
    }

    /** The primary button (ButtonClickListener type 1). */
    public void onPrimaryButtonClick() {
        String password = passwordInput.getText().toString();
        String confirm = confirmPasswordInput.getText().toString();
        if (password.isEmpty() || !password.equals(confirm)) {
            errorText.setText(R.string.NEW_PASSWORD_DOESNOT_MATCH_CONFIRM_PASSWORD);
            return;
        }
        errorText.setText("");
        RegistrationFormModel.DEFAULT.password = new ObservableField<>(password);
        RegistrationFormModel.DEFAULT.confirmPassword = new ObservableField<>(confirm);
        NavHostFragment.findNavController(this).popBackStack();
    }
}
