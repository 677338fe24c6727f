/*
 * Fills a feedback form's radio group with one button per option id, using TaskUtils.getStringOf
 * for each label. An option whose text equals the saved answer is checked. If no earlier option
 * matched and the answer is not empty, the last option is checked as the user's own text, and that
 * text fills the input field. The character counter label counts down from a limit of 120.
 */
package app.coaching;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

import app.databinding.FormBinding;

import app.tasks.TaskUtils;

import viewutils.ViewUtils;

import java.util.List;

/*
 *  OptionRenderer is responsible for rendering the options
 * */
public final class OptionRenderer {

    public OptionRenderer() {
    }


    /*
     * Renders one radio button per option into the option group
     */
    public final void renderOptions(Context context, FormBinding binding, List<Integer> optionList, String selectedOption) {
        int i = 0;
        for (Integer option : optionList) {
            int index = i++;
            int optionValue = option;
            RadioButton radioButton = new com.philips.platform.uid.view.widget.RadioButton(context);
            radioButton.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            String option1 = TaskUtils.getStringOf(context, optionValue);
            radioButton.setText(option1);
            // Resets the counter to the full 120 for each option. Only the own-text branch
            // overrides it with the saved text's count.
            binding.titleLabel.setText(remainingCharsText(context, ""));
            if (option1.contentEquals(selectedOption)) {
                radioButton.setChecked(true);
            }
            // a selection that matches no option is the user's own text: check the last option and show it
            if (selectedOption.length() > 0) {
                // getCheckedRadioButtonId sees only buttons already added, which are the earlier
                // options. For example, with options A, B, Other and a saved answer of "my text",
                // nothing matches, so Other is checked, the input shows "my text" and the counter
                // reads 113.
                if (index == optionList.size() - 1 && binding.optionGroup.getCheckedRadioButtonId() == -1) {
                    radioButton.setChecked(true);
                    ValidationEditText validationEditText = binding.inputField;
                    ViewUtils.enableWithFullAlpha(validationEditText);
                    binding.inputField.setText(selectedOption);
                    binding.titleLabel.setText(remainingCharsText(context, selectedOption));
                }
            }
            // A unique id lets the RadioGroup track and report the checked button. The button is
            // added to the group only after the checks above.
            radioButton.setId(View.generateViewId());
            binding.optionGroup.addView(radioButton);
            i = index + 1;
        }
    }

    public final String remainingCharsText(Context context, String typedCharacters) {
        // For example, "abc" gives 120 - 3 = 117, followed by the localized characters-left text.
        // Text longer than 120 gives a negative count.
        return (120 - typedCharacters.length()) + " " + context.getString(R.string.COACHING_CHARACTER_LEFT);
    }
}
