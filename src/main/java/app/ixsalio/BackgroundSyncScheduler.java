package app.ixsalio;

import com.philips.dreammapper.ixsalio.domain.BackgroundSyncWorker;

import app.preferences.AppPreferences;
import e7.e_2;
import u6.b_2;
import u6.c_2;
import u6.n_2;
import u6.q_2;
import ws.o_2;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

/**
 * Builder and constraints are created once and shared by every scheduleSync call on this instance.
 */
public final class BackgroundSyncScheduler {
    public final q_2 workManager;
    public final AppPreferences sharedPreferencesHelper;
    public final n_2.a_2 workRequestBuilder;
    public final b_2 constraints;

    public BackgroundSyncScheduler(q_2 workManager, AppPreferences sharedPreferencesHelper) {
        this.workManager = workManager;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        // The request repeats every 60 minutes.
        this.workRequestBuilder = new n_2.a_2(BackgroundSyncWorker.class, 60L, TimeUnit.MINUTES);
        this.constraints = new b_2(2, false, false, false, false, -1L, -1L, o_2.n0(new LinkedHashSet()));
    }

    public static void scheduleSync(BackgroundSyncScheduler scheduler, int syncType, boolean btDataShareConsented, n_2 workRequest, int options) {
        boolean flag1;
        // Bit 2 replaces the passed consent with the stored preference, which defaults to false.
        if ((options & 2) != 0) {
            btDataShareConsented = scheduler.sharedPreferencesHelper.getBoolean("bt_data_share_consented", false);
        }
        // Bit 4 builds a new request and discards workRequest. Otherwise workRequest is submitted
        // as given.
        flag1 = (options & 4) != 0;
        if (flag1) {
            n_2.a_2 builder = scheduler.workRequestBuilder;
            b_2 constraints = scheduler.constraints;
            builder.b.j = constraints;
            // The result is unused, but this still throws for any syncType other than 1.
            SyncDefaults.getSyncDelayMinutes(syncType);
            Duration delay = Duration.ofMinutes(15);
            builder.b.g = e_2.a(delay);
            // Rejects a delay that would overflow a long when added to the current epoch
            // milliseconds.
            boolean flag = Long.MAX_VALUE - System.currentTimeMillis() > builder.b.g;
            if (!flag) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!".toString());
            }
            workRequest = (n_2) builder.a();
        }
        // Without consent, nothing is submitted.
        if (btDataShareConsented) {
            scheduler.workManager.b("BackgroundSyncWorker", c_2.UPDATE, workRequest);
        }
    }

}
