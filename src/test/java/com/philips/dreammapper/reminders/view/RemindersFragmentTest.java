/*
 * Tests the reminders screen under Robolectric against a stub backend. Each test starts its own
 * signed-in app, navigates to reminders and waits for the list by laying the screen out repeatedly
 * until the rows exist, then drives a row through its view holder. Results are checked in the stub
 * account's stored reminders, found by type in stored. A save reloads the list, so followUp reads
 * the follow-up row's binding again instead of reusing an old one. findList searches the frequency
 * popup's content for its list of options.
 */
package com.philips.dreammapper.reminders.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * Reminders from the dashboard: the screen lists the account's cleaning reminders from the server
 * (GET V002/Coach/Reminders); picking a frequency for the mask cleaning saves it (POST
 * V002/Coach/SaveReminder) and the server holds it switched on; the follow-up reminder switched on
 * asks for a date first, and the date picked is saved with it; switched off, it shows off as the
 * server holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersFragmentTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server and account; the app is started inside each test, which is
        // why tearDown checks it for null.
        server = new BackendServer().start(0);
        account = server.store.addAccount("reminders@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void aCleaningFrequencyPickedIsSavedAtTheServer() {
        app = SignedInApp.start(server, account);
        // the dashboard's reminders item
        app.nav().navigate(R.id.action_to_reminder);
        RemindersFragment reminders = (RemindersFragment) app.shown();
        RecyclerView list = reminders.getBindingView().recyclerView;
        app.waitFor("the reminders", () -> {
            // Laying out the root forces the RecyclerView to create its rows; the wait also
            // requires the content view to be visible before a row is used.
            SignedInApp.layout(reminders.getBindingView().getRoot());
            return list.getChildCount() > 0 && reminders.getBindingView().contentView.getVisibility() == View.VISIBLE;
        });

        // the first row is the mask cleaning: its frequency field opens the picker
        EditText frequency = ((reminders.ui.ReminderListAdapter.CleaningViewHolder) list.findViewHolderForAdapterPosition(0)).binding.frequencyInput;
        // Clicking the frequency field opens a PopupWindow, which the shadow application records
        // as the latest popup.
        frequency.performClick();
        app.idle();
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = findList(picker.getContentView());
        // 1: daily
        options.performItemClick(null, 1, 1);
        // Option position 1 is daily; the wait lasts until the server's stored mask reminder reads
        // "Daily".
        app.waitFor("the saved reminder", () -> "Daily".equals(stored("CleanMask").get("FrequencyType").getAsString()));
        assertTrue(stored("CleanMask").get("Enabled").getAsBoolean());
        // The tubing reminder must stay at "None": only the row clicked is changed.
        assertEquals("None", stored("CleanTubing").get("FrequencyType").getAsString());
    }

    @Test
    public void aFollowUpSwitchedOnAsksForADateThePickedDateIsSavedAndItSwitchesOff() {
        app = SignedInApp.start(server, account);
        app.nav().navigate(R.id.action_to_reminder);
        RemindersFragment reminders = (RemindersFragment) app.shown();
        RecyclerView list = reminders.getBindingView().recyclerView;
        app.waitFor("the follow-up reminder", () -> {
            SignedInApp.layout(reminders.getBindingView().getRoot());
            // The follow-up reminder is the last item, so the wait lasts until that position's
            // holder is a FollowUpViewHolder.
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) instanceof reminders.ui.ReminderListAdapter.FollowUpViewHolder;
        });
        app.databinding.SwitchCardBinding followUp = ((reminders.ui.ReminderListAdapter.FollowUpViewHolder) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1)).binding;

        // the harmless mistake: switched on without a date
        followUp.reminderSwitch.performClick();
        // The switch is read from a freshly laid out row and must be on, while the input held from
        // before shows the missing-date error.
        assertTrue(followUp(reminders).reminderSwitch.isChecked());
        assertTrue(followUp.inputLayout.isShowingError());
        assertEquals(reminders.getString(R.string.PLEASE_SELECT_A_DATE), followUp.inputLayout.getErrorMessage().toString());

        followUp.input.performClick();
        app.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(10);
        // DatePicker months are zero-based, so getMonthValue() - 1: a date in March (3) is passed
        // as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Keeps the adapter's current list so the later wait can tell, by reference, that a save
        // reloaded it.
        Object shown = reminders.getRemindersAdapter().list;
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // BASIC_ISO_DATE gives yyyyMMdd; startsWith allows the stored value to carry more after
        // the date.
        String date = day.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        app.waitFor("the saved follow-up", () -> stored("FollowUpAppointment").get("ReminderDate").getAsString().startsWith(date));
        assertTrue(stored("FollowUpAppointment").get("Enabled").getAsBoolean());

        // switched off again: the switch stays off, as the server holds it
        app.waitFor("the follow-up shown on, as reloaded", () -> reminders.getRemindersAdapter().list != shown && followUp(reminders).reminderSwitch.isChecked());
        followUp(reminders).reminderSwitch.performClick();
        app.waitFor("the follow-up saved off", () -> !stored("FollowUpAppointment").get("Enabled").getAsBoolean());
        // Idles once more after the server holds it off, so the reload reaches the switch before
        // it is checked.
        app.idle();
        assertFalse(followUp(reminders).reminderSwitch.isChecked());
    }

    /** The follow-up row's card as the list shows it now (laid out again: a save reloads the list). */
    private static app.databinding.SwitchCardBinding followUp(RemindersFragment reminders) {
        // Lays the screen out first because after a reload the earlier holders are gone and the
        // new rows may not exist yet.
        SignedInApp.layout(reminders.getBindingView().getRoot());
        RecyclerView list = reminders.getBindingView().recyclerView;
        return ((reminders.ui.ReminderListAdapter.FollowUpViewHolder) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1)).binding;
    }

    /**
     * Searches the stub account's content.reminders by ReminderType and returns the first match;
     * with none, the AssertionError fails the test and names the type.
     */
    private JsonObject stored(String type) {
        for (JsonElement e : account.data.getAsJsonObject("content").getAsJsonArray("reminders")) {
            if (type.equals(e.getAsJsonObject().get("ReminderType").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no reminder " + type);
    }

    /**
     * Depth-first: checks the view itself, then each child in order, returning the first ListView
     * found or null when there is none.
     */
    private static ListView findList(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
