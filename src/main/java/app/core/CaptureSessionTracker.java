/*
 * Keeps capture sessions in pending, active and closed sets guarded by one lock, and supplies a
 * camera device state callback that reacts when the device goes away. On disconnect or error it
 * first copies the pending and active sessions and posts that copy to the executor. Then, just as
 * on a normal close, it empties all three sets under the lock and calls d on each former pending
 * or active session after releasing it.
 */
package app.core;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import app.core.b2;

public class CaptureSessionTracker {
    /**
     * Guards all three sets; every read or change of them here happens inside a block on this
     * object.
     */
    public final Object lock = new Object();

    public final Set<b2> activeSessions = new LinkedHashSet();

    public final Set<b2> closedSessions = new LinkedHashSet();

    public final Set<b2> pendingSessions = new LinkedHashSet();
    /**
     * onOpened does nothing; the closing paths call d only after the lock is released.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        public static final int DEFAULT_VALUE = 0;

        public void onOpened(CameraDevice cameraDevice) {
        }

        public void onClosed(CameraDevice cameraDevice) {
            closeSessions();
        }

        public void onDisconnected(CameraDevice cameraDevice) {
            notifyClosing();
            closeSessions();
        }

        public void onError(CameraDevice cameraDevice, int i) {
            notifyClosing();
            closeSessions();
        }

        public final void notifyClosing() {
            LinkedHashSet<b2> pendingAndActiveSessions = new LinkedHashSet<>();
            synchronized (lock) {
                pendingAndActiveSessions.addAll(pendingSessions);
                pendingAndActiveSessions.addAll(activeSessions);
            }

            executor.execute(new androidx.activity.h_2(pendingAndActiveSessions, 3));
        }

        public final void closeSessions() {
            List<b2> sessions;
            synchronized (lock) {
                // Only active and pending sessions are copied before clearing, so closed sessions
                // are dropped without a call to d.
                sessions = getAllSessions();
                pendingSessions.clear();
                activeSessions.clear();
                closedSessions.clear();
            }

            for (b2 session : sessions) {
                session.d();
            }
        }
    };

    public final Executor executor;


    public CaptureSessionTracker(Executor executor) {
        this.executor = executor;
    }

    /**
     * Builds a new list with active sessions first, then pending, each set in insertion order; the
     * caller may change the list without touching the sets.
     */
    public List<b2> getAllSessions() {
        List<b2> list;

        // Retrieves the list of all sessions, combining pending and active sessions.
        synchronized (lock) {
            list = new ArrayList<>();
            synchronized (lock) {
                list.addAll(new ArrayList<>(activeSessions));
            }
            synchronized (lock) {
                list.addAll(new ArrayList<>(pendingSessions));
            }
        }
        return list;
    }

    /**
     * Calls d on every session listed before the given one, compared by identity, and leaves that
     * session and later ones alone; if it is absent, every session is closed.
     */
    public final void closeSessionsBefore(b2 session) {
        for (b2 s : getAllSessions()) {
            if (s == session) {
                break;
            }
            s.d();
        }
    }
}
