package licensing;

import android.util.Log;

/**
 * A usage session of the chart engine under a valid licence (user id, session id, 1 device or 2
 * emulator). The engine reported it to its maker's service; this project has no such service, so
 * the report is only logged.
 */
public final class SessionReporter implements Runnable {
    public final String userId;
    public final String sessionId;
    public final int deviceType;

    public SessionReporter(String userId, String sessionId, int deviceType) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.deviceType = deviceType;
    }

    @Override
    public void run() {
        Log.i("IxveVio", "session " + sessionId + " of " + userId + " on device type " + deviceType);
    }
}
