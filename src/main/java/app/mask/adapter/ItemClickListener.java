/*
 * Handles clicks for two kinds of list row, chosen by the type code given at construction. The
 * host adapter, view holder and item are stored as plain Objects and cast in onClick to the
 * classes that the type expects. Pairing a type with the wrong adapter or item therefore fails
 * with a ClassCastException on click, not at construction. Type 0 forwards to
 * MaskAdapter.selectModel; every other code builds a reminder picker and shows it, anchored to the
 * row's picker field.
 */
package app.mask.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.reminders.RemindersUiModel;

import app.theme2.ThemeHelper;

import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.UIPicker;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import mask.MaskModel;

import reminders.ui.LabelArrayAdapter;
import reminders.ui.ReminderListAdapter;
import reminders.ui.ReminderPickerItemClickListener;

public final class ItemClickListener implements View.OnClickListener {
    public final Object host;
    public final Object viewHolder;
    public final Object item;
    public final int type;

    public ItemClickListener(RecyclerView.Adapter host, RecyclerView.ViewHolder viewHolder, Object item, int type) {
        this.type = type;
        this.host = host;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // type 0 selects a mask model; any other type opens the reminder picker
        switch (this.type) {
            case 0:
                MaskModel maskModel = (MaskModel) this.item;
                MaskAdapter.ModelViewHolder modelViewHolder = (MaskAdapter.ModelViewHolder) this.viewHolder;
                MaskAdapter maskAdapter = (MaskAdapter) this.host;
                Intrinsics.checkNotNullParameter(maskAdapter, "this$0");
                Intrinsics.checkNotNullParameter(modelViewHolder, "this$1");
                Intrinsics.checkNotNullParameter(maskModel, "$maskModelItems");
                // The position is read when the click happens, not when the listener was created,
                // so it reflects where the row sits now.
                MaskAdapter.selectModel(maskAdapter, modelViewHolder.getAdapterPosition(), modelViewHolder.binding, maskModel);
                return;

            default:
                RemindersUiModel remindersUiModel = (RemindersUiModel) this.item;
                ReminderListAdapter.CleaningViewHolder cleaningViewHolder = (ReminderListAdapter.CleaningViewHolder) this.viewHolder;
                ReminderListAdapter reminderListAdapter =  (ReminderListAdapter) this.host;
                int defaultIndex = ReminderListAdapter.CleaningViewHolder.defaultIndex;
                Intrinsics.checkNotNullParameter(reminderListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cleaningViewHolder, "this$1");
                Intrinsics.checkNotNullParameter(remindersUiModel, "$remindersUiModel");
                EditText pickerView = cleaningViewHolder.reminderCleaningItemBinding.reminderPicker;
                Intrinsics.checkNotNullExpressionValue(pickerView, "reminderCleaningItemBinding.reminderPicker");
                FragmentActivity fragmentActivity = reminderListAdapter.fragmentActivity;
                // fragmentActivity and remindersMask are late-initialised fields. Reading either
                // before the adapter assigns it throws UninitializedPropertyAccessException.
                if (fragmentActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentActivity");
                    throw null;
                }

                // The picker and its label adapter are both built on the Context that ThemeHelper
                // returns, not on the activity itself.
                Context wrap = ThemeHelper.wrapWithUltraLightTheme(fragmentActivity);
                UIPicker uIPicker = new UIPicker(wrap);
                Map remindersMask = reminderListAdapter.remindersMask;
                if (remindersMask == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remindersMask");
                    throw null;
                }
                // The labels shown are the array stored in remindersMask under the row's
                // reminderType.
                String[] remindersData = (String[]) remindersMask.get(remindersUiModel.reminderType);

                LabelArrayAdapter labelArrayAdapter = new LabelArrayAdapter(wrap, R.layout.reminder_spinner_item, remindersData);
                // The picker is fully set up (item listener, adapter, anchor, modal) before
                // show(). The listener receives the adapter, the picker field and the picker
                // itself.
                uIPicker.setOnItemClickListener(new ReminderPickerItemClickListener(reminderListAdapter, pickerView, remindersUiModel, uIPicker));
                uIPicker.setAdapter(labelArrayAdapter);
                uIPicker.setAnchorView(pickerView);
                uIPicker.setModal(true);
                uIPicker.show();
                // The default position is applied only after show(), and only when one is present;
                // a null defaultPosition leaves the picker's own initial selection.
                Number number = remindersUiModel.defaultPosition;
                if (number != null) {
                    uIPicker.setSelection(number.intValue());
                }
                return;
        }
    }
}
