/*
 * Handles a tap on an option in a cleaning reminder's frequency picker. The tapped index picks an
 * entry from FrequencyOptions, and its name becomes the model's frequency type and decides whether
 * the reminder is enabled. The model then goes to the adapter's itemClickListener, the index is
 * stored as its default position, and the picker shows that selection and closes.
 */
package reminders.ui;

import android.view.View;
import android.widget.AdapterView;


import app.reminders.RemindersUiModel;
import app.text.matching.StringSearch;

import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.UIPicker;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderPickerItemClickListener implements AdapterView.OnItemClickListener {

    public final ReminderListAdapter adapter;
    public final EditText ediText;
    public final RemindersUiModel reminderUiModel;
    public final UIPicker uiPicker;

    public ReminderPickerItemClickListener(ReminderListAdapter reminderListAdapter, EditText editText, RemindersUiModel remindersUiModel, UIPicker uIPicker) {
        this.adapter = reminderListAdapter;
        this.ediText = editText;
        this.reminderUiModel = remindersUiModel;
        this.uiPicker = uIPicker;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Intrinsics.checkNotNullParameter(this.ediText, "$ediText");
        Intrinsics.checkNotNullParameter(this.reminderUiModel, "$reminderUiModel");
        Intrinsics.checkNotNullParameter(this.uiPicker, "$uiPicker");
        int option = FrequencyOptions.values()[i];
        FrequencyOptions.name(option);
        RemindersUiModel remindersUiModel = this.reminderUiModel;
        // enabled is the negation of StringSearch.contains applied to the option name and "None".
        remindersUiModel.setEnabled(true ^ StringSearch.contains(FrequencyOptions.name(option), "None", false, 2));
        remindersUiModel.setFrequencyType(FrequencyOptions.name(option));
        ItemSelectListener itemClickListener = this.adapter.itemClickListener;
        if (itemClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemClickListener");
            throw null;
        }
        // The screen is told before the default position is updated, so it sees the new frequency
        // but the previous position.
        itemClickListener.onItemSelected(this.reminderUiModel);
        this.reminderUiModel.setDefaultPosition(Integer.valueOf(i));
        this.uiPicker.setSelection(i);
        this.uiPicker.dismiss();
    }
}
