/*
 * When the follow-up date dialog is cancelled, shows the "please select a date" error on the date
 * field's layout if the field is still empty. FollowUpDateClickListener attaches it with the row's
 * field and layout.
 */
package reminders.ui;

import android.content.DialogInterface;

import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;
import viewutils.ViewUtils;

public final class FollowUpCancelListener implements DialogInterface.OnCancelListener {
    public final ValidationEditText followReminderDate;
    public final InputValidationLayout datePickerFollowUpReminder;

    public FollowUpCancelListener(ValidationEditText validationEditText, InputValidationLayout inputValidationLayout) {
        this.followReminderDate = validationEditText;
        this.datePickerFollowUpReminder = inputValidationLayout;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Each check throws if a captured view is null, before any text is read.
        Intrinsics.checkNotNullParameter(this.followReminderDate, "$followReminderDate");
        Intrinsics.checkNotNullParameter(this.datePickerFollowUpReminder, "$datePickerFollowUpReminder");
        CharSequence text = this.followReminderDate.getText();
        // Null or zero-length text counts as empty, and a field that already holds a date leaves
        // the layout unchanged.
        if (text == null || text.length() == 0) {
            ViewUtils.showErrorMessage(this.datePickerFollowUpReminder, R.string.PLEASE_SELECT_A_DATE);
        }
    }
}
