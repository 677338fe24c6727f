/*
 * Runs and reports manual device syncs. runSync records one session entry for the device and
 * passes it to the sync repository as a suspending call, and reportSyncFailure sends a failure
 * event to analytics. Both are static helpers that take the tracker as their first argument and
 * read its fields.
 */
package manualsync2;

import android.content.Context;

import analytics.AnalyticsTracker;

import app.ixsalio.MessageResolver;
import app.cylenia.BackgroundSyncUseCase;
import ixsalio.TherapySyncRepository;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import therapy.DeviceRole;

import java.util.HashMap;

/**
 * Device sync class for manual sync
 */
public final class DeviceSyncTracker extends ManualSyncDecorator {
    public final Context context;
    public final BackgroundSyncUseCase syncUseCase;
    public final TherapySyncRepository deviceRepository;
    public final AnalyticsTracker analytics;

    /**
     * The sync use case and device store go to the base decorator; a null analytics tracker throws
     * at construction.
     */
    public DeviceSyncTracker(
            Context context,
            BackgroundSyncUseCase syncUseCase,
            RaspManualSyncUseCase deviceStore,
            TherapySyncRepository deviceRepository,
            AnalyticsTracker analyticsTracker) {
        super(syncUseCase, deviceStore);
        Intrinsics.checkNotNullParameter(analyticsTracker, "adobeAnalyticsInterface");
        this.context = context;
        this.syncUseCase = syncUseCase;
        this.deviceRepository = deviceRepository;
        this.analytics = analyticsTracker;
    }

    public static final Object runSync(DeviceSyncTracker tracker, MessageResolver render, int battery, Continuation<? super Unit> continuationDevice) {
        // Example: battery 0 maps to the PRIMARY role, and any other value, such as 1, maps to
        // SECONDARY.
        DeviceRole deviceRole = battery == 0 ? DeviceRole.PRIMARY : DeviceRole.SECONDARY;

        androidx.collection.ArrayMap<DeviceRole, Pair<Integer, Long>> syncMap = new androidx.collection.ArrayMap<>();
        // The map holds one entry: the role, mapped to the resolved message resource id and the
        // current wall-clock time in milliseconds.
        syncMap.put(deviceRole, new Pair<>(Integer.valueOf(render.getMessageResId(battery)), Long.valueOf(System.currentTimeMillis())));

        Object syncRes = tracker.syncUseCase.syncRepository.syncSessionRecords(syncMap, (Continuation) continuationDevice);

        // If the repository suspends, its marker is returned so the coroutine machinery resumes
        // the caller later; otherwise the sync has finished and Unit is returned at once.
        return (syncRes == CoroutineSingletons.COROUTINE_SUSPENDED) ? syncRes : Unit.INSTANCE;
    }

    public static final void reportSyncFailure(DeviceSyncTracker tracker, String reason) {
        HashMap<String, String> map = new HashMap<>();
        map.put("failureMessage", reason);
        map.put("syncType", "manualSync");

        tracker.analytics.trackAction("eq_device_sync_failure", map);
    }
}
