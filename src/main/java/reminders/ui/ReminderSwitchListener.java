package reminders.ui;

import android.text.Editable;
import android.widget.CompoundButton;

import app.databinding.SwitchCardBinding;
import app.reminders.RemindersUiModel;

import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Switch;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import viewutils.ViewUtils;

/**
 * Implementation of {@link CompoundButton.OnCheckedChangeListener} interface
 * This class takes care of two different reminder's actionable UI elements, toggle/switch and textfield for reminder
 * Text field - reminder date text field,
 * When toggle is ON - date field is enabled, an error is shown if no date is selected
 * When toggle is OFF - reminder is disabled and its date is cleared
 */
public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SwitchCardBinding binding;
    public final ReminderListAdapter outer;
    public final ReminderListAdapter.FollowUpViewHolder parent;
    public final RemindersUiModel reminders;

    /**
     * Holds the adapter, this card's binding, the owning view holder and the model that a toggle
     * change updates.
     */
    public ReminderSwitchListener(ReminderListAdapter outer, SwitchCardBinding binding, ReminderListAdapter.FollowUpViewHolder parent, RemindersUiModel reminders) {
        this.outer = outer;
        this.binding = binding;
        this.parent = parent;
        this.reminders = reminders;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


        SwitchCardBinding card = this.binding;

        ValidationEditText remindersUiModel = card.input;
        Intrinsics.checkNotNullExpressionValue(remindersUiModel, "followReminderDate");

        // The error is hidden on the holder's binding, while the checks and styling below use this
        // listener's own card.
        SwitchCardBinding binding = parent.binding;

        InputValidationLayout inputLayout3 = card.inputLayout;
        Intrinsics.checkNotNullExpressionValue(inputLayout3, "datePickerFollowUpReminder");
        // Switching off disables the reminder, sets its date to a single space and reports the
        // change before the date error is hidden.
        if (!isChecked) {
            ValidationEditText editText = parent.binding.input;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.followReminderDate");
            ViewUtils.disableWithAlpha$default(editText, 0f, 1);
            reminders.enabled = false;
            reminders.setReminderDate(" ");

            // A null item listener throws as uninitialised, so the adapter must set it before any
            // toggle is switched off.
            ItemSelectListener itemSelectListener = outer.itemClickListener;
            if (itemSelectListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemClickListener");
                throw null;
            }
            itemSelectListener.onItemSelected(reminders);

            binding.inputLayout.hideError();


        } else {
            reminders.enabled = true;
            ViewUtils.enableWithFullAlpha(inputLayout3);
            ViewUtils.enableWithFullAlpha(remindersUiModel);

            Editable remindersText = remindersUiModel.getText();
            boolean isNullOrEmpty = remindersText == null || remindersText.length() == 0;

            // Switching on with a null or empty date shows the select-a-date error; a filled field
            // leaves any earlier error as it is.
            if (isNullOrEmpty) {
                ViewUtils.showErrorMessage(inputLayout3, R.string.PLEASE_SELECT_A_DATE);
            }
        }

        // On both paths the toggle's checked state is then set to match whether the reminder is enabled.
        Switch aSwitch = card.toggle;
        aSwitch.setChecked(reminders.getEnabled());


    }
}
