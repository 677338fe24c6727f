/*
 * Opens the follow-up date dialog when the row's date field is tapped. It reads and moves the
 * adapter's shared calendar, which onBindViewHolder set along with selectedDateMillis, and uses
 * the screen's fragmentActivity as lifecycle owner and dialog context. The dialog starts on the
 * stored date and allows only tomorrow through 365 days from today. A chosen date goes to the
 * adapter's DatePickerListener and a cancel goes to FollowUpCancelListener, and opening the dialog
 * also hides any earlier error on the row.
 */
package reminders.ui;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.SwitchCardBinding;
import app.reminders.RemindersUiModel;

import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.ValidationEditText;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;

public final class FollowUpDateClickListener implements View.OnClickListener {
    public final ReminderListAdapter adapter;
    public final SwitchCardBinding binding;
    public final RemindersUiModel remindersUiModel;
    public final ReminderListAdapter.FollowUpViewHolder holder;

    public FollowUpDateClickListener(ReminderListAdapter reminderListAdapter, RemindersUiModel remindersUiModel, SwitchCardBinding switchCardBinding, ReminderListAdapter.FollowUpViewHolder followUpViewHolder) {
        this.adapter = reminderListAdapter;
        this.remindersUiModel = remindersUiModel;
        this.binding = switchCardBinding;
        this.holder = followUpViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Intrinsics.checkNotNullParameter(this.remindersUiModel, "$remindersUiModel");
        Intrinsics.checkNotNullParameter(this.binding, "$this_with");
        Intrinsics.checkNotNullParameter(this.holder, "this$1");
        // With no stored date the tap does nothing; onBindViewHolder normally sets it to the
        // reminder's date or to this time tomorrow.
        Long l = this.adapter.selectedDateMillis;
        if (l == null) {
            return;
        }
        long dateMillis = l.longValue();
        ValidationEditText validationEditText = this.binding.input;
        Intrinsics.checkNotNullExpressionValue(validationEditText, "followReminderDate");
        InputValidationLayout inputValidationLayout = this.binding.inputLayout;
        Intrinsics.checkNotNullExpressionValue(inputValidationLayout, "datePickerFollowUpReminder");
        Date date = new Date(dateMillis);
        Calendar calendar = this.adapter.calendar;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it
        // never runs. The same guard comes before each later read of an unset field.
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        // Moving the shared calendar to the stored date makes the year, month and day read below
        // describe that date.
        calendar.setTime(date);
        LiveData liveData = this.adapter.selectedDateLiveData;
        FragmentActivity owner = this.adapter.fragmentActivity;
        if (owner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentActivity");
            throw null;
        }
        // Registers an observer wrapping DateNoOpFunction on the adapter's date LiveData, tied to
        // the activity's lifecycle.
        liveData.observe(owner, new LiveDataObserver(DateNoOpFunction.INSTANCE));
        MutableLiveData<Date> dateLiveData = this.adapter.selectedDateLiveData;
        FragmentActivity fragmentActivity = this.adapter.fragmentActivity;
        if (fragmentActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentActivity");
            throw null;
        }
        ReminderListAdapter reminderListAdapter = this.adapter;
        // The listener gets the adapter's own selectedDateLiveData, which DatePickerListener
        // writes and then reads back, so both refer to one object.
        ReminderListAdapter.DatePickerListener dateSetListener = reminderListAdapter.new DatePickerListener(dateLiveData, this.remindersUiModel);
        Calendar yearCalendar = reminderListAdapter.calendar;
        if (yearCalendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        // MONTH is zero-based, as DatePickerDialog expects.
        int year = yearCalendar.get(Calendar.YEAR);
        Calendar monthCalendar = reminderListAdapter.calendar;
        if (monthCalendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        int month = monthCalendar.get(Calendar.MONTH);
        Calendar dayCalendar = reminderListAdapter.calendar;
        if (dayCalendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        int day = dayCalendar.get(Calendar.DAY_OF_MONTH);
        // For a stored date on day 15 of the third month, the dialog opens with month 2 and day
        // 15.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragmentActivity, dateSetListener, year, month, day);
        Long selectedMillis = this.adapter.selectedDateMillis;
        Date selectedDate = selectedMillis != null ? new Date(selectedMillis.longValue()) : null;
        if (selectedDate != null) {
            Calendar selectedCalendar = this.adapter.calendar;
            if (selectedCalendar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendar");
                throw null;
            }
            selectedCalendar.setTime(selectedDate);
        }
        datePickerDialog.setOnCancelListener(new FollowUpCancelListener(validationEditText, inputValidationLayout));
        // LocalDate.toDate gives midnight of that day in the default zone, so the earliest date is
        // the start of tomorrow and today cannot be chosen.
        datePickerDialog.getDatePicker().setMinDate(LocalDate.now().plusDays(1).toDate().getTime());
        Calendar maxCalendar = this.adapter.calendar;
        if (maxCalendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        // Shifts the shared calendar a year ahead. The max date below is computed from today
        // instead, and DatePickerListener later overwrites only the calendar's year, month and
        // day, keeping its time of day.
        maxCalendar.add(Calendar.DAY_OF_MONTH, 365);
        // The last selectable day is 365 days after today. When no 29 February falls in between,
        // that is the same day and month a year on.
        datePickerDialog.getDatePicker().setMaxDate(LocalDate.now().plusDays(365).toDate().getTime());
        datePickerDialog.show();
        // Clears any earlier "please select a date" error while the dialog is open; holder.binding
        // is the same binding the adapter passed in.
        this.holder.binding.inputLayout.hideError();
    }
}
