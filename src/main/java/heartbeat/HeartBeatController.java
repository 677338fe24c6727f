package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import headers.HeartBeatHeaderTask;
import inject.Provider;
import services.PlayServicesChecker;

import tasks.Task;
import tasks.Tasks;
import useragent.UserAgentSource;

public class HeartBeatController implements HeartBeatHeaderSource, HeartBeatRecorder {

    public final Context context;
    public final Executor executor;
    public final Provider<UserAgentSource> provider;
    public final Set<HeartBeatInfoSource> heartBeatInfos;
    public final Provider<HeartBeatStorage> storageProvider;

    public HeartBeatController(
            Context context,
            String persistenceKey,
            Set<HeartBeatInfoSource> heartBeatInfos,
            Provider<UserAgentSource> provider,
            Executor executor
    ) {
        // Each get() builds a new HeartBeatStorage. Locking a storage instance therefore guards
        // only the instance that call made; exclusion across calls comes from locking the
        // controller.
        storageProvider = () -> new HeartBeatStorage(context, persistenceKey);
        this.heartBeatInfos = heartBeatInfos;
        this.executor = executor;
        this.provider = provider;
        this.context = context;
    }

    /**
     * Returns a task that builds the heartbeat header on the executor, or an empty string
     * when the context check fails.
     * @return Task of a String.
     */
    @Override
    public Task<String> getHeartBeatsHeader() {

        // When the check fails, the result is an already completed empty string and the executor
        // is never used.
        if (!PlayServicesChecker.isAvailable(context)) {
            return Tasks.forResult("");
        } else {
            return Tasks.call(
                executor,
                new HeartBeatHeaderTask(this, 1)
            );
        }
    }

    /**
     * Records the global heartbeat in the heartbeat storage when the storage reports it is due.
     * @return 3 if a heartbeat was stored, 1 otherwise
     */
    @Override
    public synchronized int recordUserAgent(String userAgent) {
        long currentTimeMillis = System.currentTimeMillis();
        HeartBeatStorage storage = storageProvider.get();
        boolean storeHeartBeat;

        synchronized(storage) {
            // Only the "fire-global" entry is checked, so the user agent passed in has no effect
            // on the outcome.
            storeHeartBeat = storage.shouldStoreHeartBeat("fire-global", currentTimeMillis);
        }

        if (storeHeartBeat) {
            synchronized(storage) {
                String date = storage.formatDate(System.currentTimeMillis());
                // commit() writes last-used-date synchronously, before updateUsedDate runs for the
                // same date string.
                storage.preferences.edit().putString("last-used-date", date).commit();
                storage.updateUsedDate(date);
            }
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * @return Task of Void that stores a heartbeat in the background, or an already completed
     * task when no heartbeat sources are registered or the context check fails.
     */
    public Task<Void> sendHeartBeats() {
        // An empty source set means nothing is stored, and the context is not checked.
        if (this.heartBeatInfos.size() <= 0) {
            return Tasks.forResult(null);
        } else if (!PlayServicesChecker.isAvailable(this.context)) {
            return Tasks.forResult(null);
        } else {
            // Storing runs on the executor; the returned task completes with null after the store.
            return Tasks.call(executor, new HeartBeatStoreTask(this));
        }
    }
}
