/*
 * Holds the current sync step as a SyncRunner, starting with a PrimaryDeviceState that can reach
 * back to this machine. runSync hands work to that runner. clearConnection empties the per-role
 * state cache, drops the runner and disconnects Bluetooth. After that, runSync returns Unit
 * without doing anything.
 */
package app.sync;

import app.cylenia.BackgroundSyncUseCase;

import app.ixsalio.SyncRunner;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.collection.ArrayMap;

import kotlin.Pair;

import kotlin.Unit;

import logging.Logger;

import therapy.DeviceRole;

import java.lang.ref.WeakReference;

public final class IxsaLioStateMachine {


    public final BackgroundSyncUseCase connectionManager;
    public SyncRunner connection;
    public final Logger logger;
    /**
     * Holds one entry per device role; cacheState overwrites any earlier stateId and timestamp for
     * that role.
     */
    public final ArrayMap<DeviceRole, Pair<Integer, Long>> stateCache = new ArrayMap<>();

    public IxsaLioStateMachine(BackgroundSyncUseCase connectionManager, Logger dmLogger) {
        this.connectionManager = connectionManager;
        this.logger = dmLogger;
        // The state gets a WeakReference, which does not keep the machine reachable.
        this.connection = new PrimaryDeviceState(connectionManager, new WeakReference<>(this));
    }


    /*
     * Clear cached states, drop the active connection and close the underlying connection
     */

    public final void clearConnection() {
        logger.debug("IxsaLioStateMachine", "Work Manager clear the connection instance");
        stateCache.clear();
        // With no runner, later runSync calls return Unit at once.
        this.connection = null;
        connectionManager.bluetoothConnection.disconnect();
    }

    public final void cacheState(DeviceRole role, int stateId, long timeStamp) {
        stateCache.put(role, new Pair<>(stateId, timeStamp));
    }

    public final Object runSync(Continuation<? super Unit> continuation) {
        SyncRunner syncRunner = this.connection;
        if (syncRunner != null) {
            Object result = syncRunner.runSync(continuation);
            // The suspension marker must pass through unchanged so the coroutine resumes later.
            // Any other result is reported as Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
