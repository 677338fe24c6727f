/*
 * Keeps the DSN number field in normalized form as the user types. Each change is passed through
 * StringSearch.normalize and written back only when the result differs.
 */
package app.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.philips.dreammapper.registration.view.CreateAccountFragment;

import kotlin.jvm.internal.Intrinsics;

import app.text.matching.StringSearch;

/**
 * text watcher instance to listen to DSN number field text change.
 */
public final class DsnNumberTextWatcher implements TextWatcher {
    public final CreateAccountFragment fragment;


    public DsnNumberTextWatcher(final CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText dsnNumberField = this.fragment.getBinding().createAccountEtDsnNumber;
        Intrinsics.checkNotNullExpressionValue(dsnNumberField, "mBinding.createAccountEtDsnNumber");
        String text = String.valueOf(s);
        String newText = StringSearch.normalize(text).toString();
        // setText notifies this watcher again, so writing only on a difference stops the re-entry
        // once the text is already normalized.
        if (!Intrinsics.areEqual(text, newText)) {
            dsnNumberField.setText(newText);
            // Puts the cursor after the last character of the replaced text, for example at 5 for
            // a five-character result.
            dsnNumberField.setSelection(newText.length());
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
