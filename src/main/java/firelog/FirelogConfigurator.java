/*
 * Constructing the object runs a one-time trace query while holding the AppHelpers class lock. It
 * builds TraceParams from "common", true and 1 and lazily creates the shared
 * AppHelpers.cachedState as a RemoteDevicesUseCase. It then calls get on that shared state with
 * those params.
 */
package firelog;

import app.collect.AppHelpers;
import collect.RemoteDevicesUseCase;
import collect.TraceParams;
import collect.TraceResult;

import options.FirelogConfig;

public final class FirelogConfigurator {
    public FirelogConfigurator(FirelogConfig config) {
        synchronized (AppHelpers.class) {
            // Both required option flags end up set, so the check below always passes.
            byte byte0 = (byte)0xff;
            // 0xff & 1 gives 1, and 1 | 2 gives 3, which is the value the check compares against.
            byte byte1 = (byte)(byte)(byte0 & 1);
            byte1 = (byte)(byte)(byte1 | 2);
            if (byte1 != 3) {
                StringBuilder stringbuilder = new StringBuilder();
                // Bit 1 maps to enableFirelog and bit 2 to firelogEventType, and each clear bit
                // adds its name to the message.
                if ((byte1 & 1) == 0)
                    stringbuilder.append(" enableFirelog");
                if ((byte1 & 2) == 0)
                    stringbuilder.append(" firelogEventType");
                throw new IllegalStateException((new StringBuilder()).append("Missing required properties:").append(stringbuilder.toString()).toString());
            }
            TraceParams traceparams = new TraceParams("common", true, 1);
            // Java locks are reentrant, so taking the same class lock again does not block. The
            // null check creates cachedState only once while the lock is held.
            synchronized (AppHelpers.class) {
                if (AppHelpers.cachedState == null)
                    AppHelpers.cachedState = new RemoteDevicesUseCase();
                TraceResult traceresult = (TraceResult)AppHelpers.cachedState.get(traceparams);
            }
        }
    }
}
