/*
 * Counts suspensions of an owner's updates. Construction increments the owner's shared
 * AtomicInteger, and dispose decrements it, calling releaseSuspender only when the count returns
 * to zero and this suspender is active. runWhileSuspended runs an action under the owner's write
 * lock while a suspender is held. The lock is released before the suspender closes, and any
 * exception is logged rather than rethrown.
 */
package observable;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.locks.Lock;

import app.chart.surface2.ThemedChartView;

/**
 * Приостанавливает обновления владельца, пока не будет освобождён.
 */
public final class UpdateSuspender extends DisposableHolder {
    public final UpdateSuspendable owner;
    public boolean active;


    /** Откладывает обновления к слушателям на время выполнения кода под блокировкой записи */
    public static void runWhileSuspended(@NonNull LockableSuspendable owner, @NonNull Runnable action) {
        // The owner must be a ThemedChartView; otherwise this cast throws, and the catch below
        // logs it before any lock is taken.
        try (final UpdateSuspender suspender = new UpdateSuspender((ThemedChartView) owner); ) {
            final Lock lock = owner.getLock().writeLock();
            lock.lock();
            try {
                action.run();
            } finally {
                lock.unlock();
            }
        } catch (Exception e) {
            Log.e("Exception", null, e);
        }
    }

    public UpdateSuspender(UpdateSuspendable owner) {
        this.owner = owner;
        this.active = true;
        owner.getUpdateSuspenderCount().incrementAndGet();
    }

    /** Возвращает, приостановлены ли у владельца обновления. */
    public static boolean hasSuspenders(@NonNull UpdateSuspendable owner) {
        return owner.getUpdateSuspenderCount().get() != 0;
    }

    @Override
    public void dispose() {
        if (owner.getUpdateSuspenderCount().decrementAndGet() == 0) {
            if (active)
                owner.releaseSuspender(this);
        }
    }

}
