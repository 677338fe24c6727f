/*
 * Keeps a feedback form's own-text answer and its remaining-character label in step with the input
 * field: after every edit, the field's whole text is stored in the shared model and the label is
 * rebuilt by the renderer. The two earlier change callbacks do nothing.
 */
package app.coaching;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.FormBinding;

public final class CharacterCountWatcher implements TextWatcher {
    public final OptionRenderer renderer;
    public final CoachingUiModel model;//pojo that holds options..and its selection or user text
    public final Context context;
    public final FormBinding binding;

    public CharacterCountWatcher(CoachingUiModel model, FormBinding binding, OptionRenderer renderer, Context context) {
        this.model = model;
        this.binding = binding;
        this.renderer = renderer;
        this.context = context;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The full text replaces the stored answer on each edit.
        model.setHeartRiskOrFeelings(String.valueOf(binding.inputField.getText()));
        // The count is recomputed from the whole text, so pasting or deleting text gives the right
        // count too.
        binding.titleLabel.setText(renderer.remainingCharsText(context, String.valueOf(binding.inputField.getText())));

    }
}
