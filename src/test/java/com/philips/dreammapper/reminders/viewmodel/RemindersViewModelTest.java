/*
 * Tests the reminders view model against a local backend server: each test signs in a fresh
 * account, wires the repository, use case and view model by hand, and runs the update or fetch
 * coroutine to completion on the test thread. The save and fetch helpers share one view model. A
 * save's outcome is read from its saveSuccess and errorCode values, and a fetch's result from its
 * reminders value.
 */
package com.philips.dreammapper.reminders.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.analysis.CodecUtils;
import app.preferences.AppPreferences;
import app.reminders.RemindersUiModel;
import app.reminders.RemindersRepository;
import app.reminders.RemindersUseCase;

import com.philips.sleepmapper.root.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import reminders.GetRemindersCoroutine;
import reminders.UpdateRemindersCoroutine;
import remindermapper.ReminderMapper;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;
import wrappers.RemindersSettingsImpl;

/**
 * Reminder frequencies: a reminder saved with a frequency comes back with it, every reminder that is
 * off shows the "none" frequency, and a follow-up reminder switched on without a date is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersViewModelTest {

    /**
     * Started fresh for each test and stopped in tearDown; the second test replaces one of its
     * routes before fetching.
     */
    private BackendServer server;
    private Application app;
    private RemindersViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("reminder-frequency@example.com", "Secret123!");
        // The returned preferences link the signed-in account to the repository, through the auth
        // header provider built from them.
        AppPreferences prefs = SignedIn.signIn(server, account, "reminders-vm-test");
        app = RuntimeEnvironment.getApplication();
        // Built as the view model component builds it.
        RemindersRepository remoteSource = new RemindersRepository(Dispatchers.getIO(), new ReminderMapper(), new AuthHeaderProvider(prefs));
        RemindersUseCase helper = new RemindersUseCase(app, new RemindersSettingsImpl(remoteSource), new CodecUtils());
        viewModel = new RemindersViewModel(app, helper, Dispatchers.getIO());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Passes the reminder through selectedReminder, which the update coroutine reads; an empty
     * date string goes through as is.
     */
    private void save(String type, boolean enabled, String frequency, String date) throws Exception {
        RemindersUiModel reminder = new RemindersUiModel();
        reminder.reminderType = type;
        reminder.enabled = enabled;
        reminder.frequencyType = frequency;
        reminder.reminderDate = date;
        viewModel.selectedReminder = reminder;
        // Blocks until the update coroutine returns, so the save has finished or failed before the
        // looper is drained.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new UpdateRemindersCoroutine(viewModel).invoke(scope, cont));
        // Runs tasks queued on the main looper, so values handed to the main thread are in place
        // before the caller reads them.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Keys the fetched reminders by reminderType; if two share a type, the later one in the list
     * wins.
     */
    private Map<String, RemindersUiModel> fetch() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new GetRemindersCoroutine(viewModel).invoke(scope, cont));
        ShadowLooper.idleMainLooper();
        Map<String, RemindersUiModel> byType = new HashMap<>();
        // Reads the list the fetch left in the view model; it must be set by now, or the loop
        // fails.
        for (RemindersUiModel reminder : viewModel.reminders.getValue()) {
            byType.put(reminder.reminderType, reminder);
        }
        return byType;
    }

    @Test
    public void aSavedFrequencyComesBackAndRemindersThatAreOffShowNone() throws Exception {
        // A cleaning reminder is accepted with an empty date, unlike the follow-up reminder in the
        // last test.
        save("CleanMask", true, "Weekly", "");
        assertEquals(Boolean.TRUE, viewModel.saveSuccess.getValue());

        // The fetch goes back to the server, so the Weekly checked below is what was stored, not
        // the model passed to save.
        Map<String, RemindersUiModel> reminders = fetch();

        // The five reminders of the screen, whatever the server sends.
        for (String type : new String[]{"CleanMask", "CleanHumidifier", "CleanTubing", "ChangeDeviceFilters", "FollowUpAppointment"}) {
            assertTrue(type, reminders.containsKey(type));
        }
        assertEquals("Weekly", reminders.get("CleanMask").frequencyType);
        // Compared with the app's own string resource, so the check does not depend on the locale.
        String none = app.getString(R.string.REMINDER_FREQUENCY_NONE);
        assertEquals(none, reminders.get("CleanTubing").frequencyType);
        assertEquals(none, reminders.get("ChangeDeviceFilters").frequencyType);
    }

    @Test
    public void anAccountWithoutAReminderListGetsTheScreensRemindersAllOff() throws Exception {
        // the server's reply for an account with no reminders yet: no reminder list at all
        server.route("GET", "V002/Coach/Reminders", true, call -> BackendServer.Reply.ok(new com.google.gson.JsonObject()));

        // The route now replies with an empty JSON object, so every reminder asserted below must
        // come from the app itself.
        Map<String, RemindersUiModel> reminders = fetch();

        for (String type : new String[]{"CleanMask", "CleanHumidifier", "CleanTubing", "ChangeDeviceFilters", "FollowUpAppointment"}) {
            assertTrue(type, reminders.containsKey(type));
        }
        String none = app.getString(R.string.REMINDER_FREQUENCY_NONE);
        assertEquals(none, reminders.get("CleanMask").frequencyType);
        assertEquals(none, reminders.get("CleanTubing").frequencyType);
    }

    @Test
    public void aFollowUpReminderSwitchedOnWithoutADateIsRefused() throws Exception {
        save("FollowUpAppointment", true, "", "");

        // Null rather than false: the refusal leaves saveSuccess unset, and the error code is the
        // only sign of it.
        assertNull(viewModel.saveSuccess.getValue());
        assertNotNull(viewModel.errorCode.getValue());
    }
}
