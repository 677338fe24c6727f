package manualsync2;

import android.app.Application;
import android.util.SparseArray;

import app.ble.command.PlaceholderO;
import app.ble.command.PlaceholderP;
import app.ble.command.PlaceholderQ;
import app.ble.command.PlaceholderV;
import app.ble.command.StatusCodes;
import app.ble.command.TransferSession;
import app.ixsalio.BaseRaspUseCase;
import app.ixsalio.NtpClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;

public final class DeviceStore extends BaseRaspUseCase {
    public final NtpClient syncStore;
    // The device command markers, in the order doPullLogs takes them: set clock (settingsStore),
    // software version (userStore), model number (prefsStore), serial number (sessionStore).
    public final PlaceholderO settingsStore;
    public final PlaceholderV sessionStore;
    public final PlaceholderQ prefsStore;
    public final PlaceholderP userStore;
    public final StatusCodes deviceStore;
    public final TransferSession profileStore;

    /**
     * Filled on the first getCache call, not in the constructor.
     */
    public final Lazy cache;

    public DeviceStore(Application application,
                       NtpClient syncStore,
                       PlaceholderO settingsStore,
                       PlaceholderV sessionStore,
                       PlaceholderQ prefsStore,
                       PlaceholderP userStore,
                       StatusCodes deviceStore,
                       TransferSession profileStore,
                       Logger2 logger) {
        super(logger, application);
        this.syncStore = syncStore;
        this.settingsStore = settingsStore;
        this.sessionStore = sessionStore;
        this.prefsStore = prefsStore;
        this.userStore = userStore;
        this.deviceStore = deviceStore;
        this.profileStore = profileStore;
        // Kotlin's default lazy is synchronized, so concurrent first calls still share a single
        // SparseArray.
        this.cache = LazyKt.lazy(SparseArrayFactory.INSTANCE);
    }

    /**
     * Returns the same instance on every call for a given store. The raw cast matches what
     * SparseArrayFactory creates.
     */
    public static final SparseArray getCache(DeviceStore store) {
        return (SparseArray) store.cache.getValue();
    }

    /**
     * This factory holds no state, so one shared INSTANCE serves every store. Each invoke still
     * returns a new, empty array.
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
