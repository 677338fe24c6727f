/*
 * Callable run on the controller's executor that stores one heartbeat, stamped with the current
 * time and the user agent from the controller's provider.
 */
package heartbeat;

import java.util.concurrent.Callable;

public final class HeartBeatStoreTask implements Callable {
    public final HeartBeatController controller;

    public HeartBeatStoreTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() {
        HeartBeatController controller = this.controller;

        // Locking the controller serializes this with the controller's synchronized
        // recordUserAgent. Each storageProvider.get() builds a new HeartBeatStorage for the
        // controller's context and key.
        synchronized(controller) {
            controller.storageProvider.get().storeHeartBeat(System.currentTimeMillis(), controller.provider.get().getUserAgent());
            return null;
        }
    }
}
