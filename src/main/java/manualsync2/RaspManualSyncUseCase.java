/*
 * Holds the collaborators a manual sync needs: an NTP client, the device command objects and a
 * session transfer. These are passed to the base use case together with a logger and the
 * application. It also owns a SparseArray cache that is created lazily on the first getCache call
 * and reused afterwards.
 */
package manualsync2;

import android.app.Application;
import android.util.SparseArray;

import app.ble.command.SetClockTimeCommand;
import app.ble.command.SoftwareVersionCommand;
import app.ble.command.ModelNumberCommand;
import app.ble.command.SerialNumberCommand;
import app.ble.command.StatusCodes;
import app.ble.command.TransferSession;
import app.ixsalio.BaseRaspUseCase;
import app.ixsalio.NtpClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.Logger;

public final class RaspManualSyncUseCase extends BaseRaspUseCase {
    public final NtpClient ntpClient;
    // The device command markers; doPullLogs takes them in the order set clock, software version,
    // model number, serial number.
    public final SetClockTimeCommand clockTimeCommand;
    public final SerialNumberCommand serialNumberCommand;
    public final ModelNumberCommand modelNumberCommand;
    public final SoftwareVersionCommand softwareVersionCommand;
    public final StatusCodes sessionInfoRequest;
    public final TransferSession transferSession;

    /**
     * Lazy holder for the cache; its value is produced once by SparseArrayFactory.
     */
    public final Lazy cache;

    public RaspManualSyncUseCase(Application application,
                       NtpClient ntpClient,
                       SetClockTimeCommand clockTimeCommand,
                       SerialNumberCommand serialNumberCommand,
                       ModelNumberCommand modelNumberCommand,
                       SoftwareVersionCommand softwareVersionCommand,
                       StatusCodes sessionInfoRequest,
                       TransferSession transferSession,
                       Logger logger) {
        super(logger, application);
        this.ntpClient = ntpClient;
        this.clockTimeCommand = clockTimeCommand;
        this.serialNumberCommand = serialNumberCommand;
        this.modelNumberCommand = modelNumberCommand;
        this.softwareVersionCommand = softwareVersionCommand;
        this.sessionInfoRequest = sessionInfoRequest;
        this.transferSession = transferSession;
        // Kotlin's default lazy is synchronized, so even concurrent first calls create only one
        // SparseArray.
        this.cache = LazyKt.lazy(SparseArrayFactory.INSTANCE);
    }

    /**
     * Static accessor that forces the lazy value: the first call builds an empty SparseArray, and
     * later calls return that same instance.
     */
    public static final SparseArray getCache(RaspManualSyncUseCase store) {
        return (SparseArray) store.cache.getValue();
    }

    /**
     * Singleton Function0 supplied to the lazy holder; each invoke returns a new empty
     * SparseArray, but the lazy holder calls it only once.
     */
    public static final class SparseArrayFactory extends Lambda implements Function0 {
        public static final SparseArrayFactory INSTANCE = new SparseArrayFactory();

        @Override
        public final Object invoke() {
            return new SparseArray();
        }

        public SparseArrayFactory() {super(0);}
    }
}
