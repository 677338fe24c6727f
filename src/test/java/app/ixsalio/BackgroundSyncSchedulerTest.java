package app.ixsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.preferences.AppPreferences;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The background sync is one unique periodic work of the sync worker, and it is only scheduled
 * once the user agreed to share the device's data.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncSchedulerTest {

    @Test
    public void theSyncWorkIsScheduledOnceAndOnlyWithTheUsersConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        } catch (IllegalStateException alreadyInitialized) {
            // another test of this JVM set it up
        }
        WorkManager workManager = WorkManager.getInstance(app);
        // the work manager outlives each test's application: an earlier test's app may have scheduled (or cancelled) the sync
        workManager.cancelUniqueWork("BackgroundSyncWorker").getResult().get();
        workManager.pruneWork().getResult().get();
        AppPreferences prefs = new AppPreferences(app.getSharedPreferences("scheduler-test", 0));
        BackgroundSyncScheduler scheduler = new BackgroundSyncScheduler(workManager, prefs);

        // as the main activity schedules it on every start: the consent is read from the preferences
        BackgroundSyncScheduler.scheduleSync(scheduler, 1, false, null, 6);
        assertTrue(workManager.getWorkInfosForUniqueWork("BackgroundSyncWorker").get().isEmpty());

        prefs.setBtDataShareConsented(true);
        BackgroundSyncScheduler.scheduleSync(scheduler, 1, false, null, 6);
        BackgroundSyncScheduler.scheduleSync(scheduler, 1, false, null, 6);
        List<WorkInfo> works = workManager.getWorkInfosForUniqueWork("BackgroundSyncWorker").get();
        assertEquals(1, works.size());
        assertEquals(WorkInfo.State.ENQUEUED, works.get(0).getState());
        assertTrue(works.get(0).getTags().contains("com.philips.dreammapper.ixsalio.domain.BackgroundSyncWorker"));
    }
}
