/*
 * Schedules the periodic background sync worker through WorkManager, but only once Bluetooth data
 * sharing has been consented to. The constructor builds one reusable builder for an hourly
 * BackgroundSyncWorker and a constraint that requires a connected network. scheduleSync uses its
 * options bits to decide whether to read consent from preferences and whether to rebuild the
 * request from that builder, then enqueues the result as unique work.
 */
package app.ixsalio;

import com.philips.dreammapper.ixsalio.domain.BackgroundSyncWorker;

import app.preferences.AppPreferences;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import kotlin.collections.CollectionsKt;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

public final class BackgroundSyncScheduler {
    public final WorkManager workManager;
    public final AppPreferences sharedPreferencesHelper;
    public final PeriodicWorkRequest.Builder workRequestBuilder;
    public final Constraints constraints;

    public BackgroundSyncScheduler(WorkManager workManager, AppPreferences sharedPreferencesHelper) {
        this.workManager = workManager;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.workRequestBuilder = new PeriodicWorkRequest.Builder(BackgroundSyncWorker.class, 60L, TimeUnit.MINUTES);
        // Network type 2 of the shrunk enum (ordinal + 1) is CONNECTED.
        this.constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet()));
    }

    /**
     * Bit 2 of options replaces the passed consent with the stored "bt_data_share_consented"
     * preference, which is false when unset. Bit 4 discards the passed workRequest and builds a
     * fresh one. With options 6 both happen; with options 0 the caller's consent and request are
     * used as given.
     */
    public static void scheduleSync(BackgroundSyncScheduler scheduler, int syncType, boolean btDataShareConsented, PeriodicWorkRequest workRequest, int options) {
        boolean flag1;
        if ((options & 2) != 0) {
            btDataShareConsented = scheduler.sharedPreferencesHelper.getBoolean("bt_data_share_consented", false);
        }
        flag1 = (options & 4) != 0;
        if (flag1) {
            PeriodicWorkRequest.Builder builder = scheduler.workRequestBuilder;
            Constraints constraints = scheduler.constraints;
            builder.setConstraints(constraints);
            SyncDefaults.getSyncDelayMinutes(syncType);
            // The initial delay is fixed at 15 minutes.
            Duration delay = Duration.ofMinutes(15);
            builder.setInitialDelay(delay);
            // Rejects an initial delay that would overflow a long when added to the current time
            // in milliseconds; 15 minutes is far below that limit.
            boolean flag = Long.MAX_VALUE - System.currentTimeMillis() > builder.getWorkSpec$work_runtime_release().initialDelay;
            if (!flag) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!".toString());
            }
            // The builder is a field, so every rebuild reuses it and keeps the settings applied by
            // earlier calls.
            workRequest = builder.build();
        }
        if (btDataShareConsented) {
            // With UPDATE, work already queued under this name is updated rather than duplicated.
            // When consent is false nothing is enqueued and existing work is left as it is.
            scheduler.workManager.enqueueUniquePeriodicWork("BackgroundSyncWorker", ExistingPeriodicWorkPolicy.UPDATE, workRequest);
        }
    }

}
