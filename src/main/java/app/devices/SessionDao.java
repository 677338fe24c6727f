/*
 * Declares coroutine-style access to stored DbDevice sessions: each method takes a Kotlin
 * Continuation and returns Object, and the result arrives through that continuation. Lookups by
 * guid with a String or int key resume with a DbDevice, and updateSession resumes with an Integer.
 */
package app.devices;

import java.util.List;

import app.feed.model.DbDevice;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionDao {
    Object clearSessions(Continuation<? super Unit> continuation);

    Object deleteSession(DbDevice dbDevice, Continuation<? super Unit> continuation);

    Object findSession(String guid, String key, Continuation<? super DbDevice> continuation);

    Object findSessionByKey(String guid, int key, Continuation<? super DbDevice> continuation);

    Object listSessionsByGuid(String guid, Continuation<? super List<DbDevice>> continuation);

    Object saveSession(DbDevice dbDevice, Continuation<? super Unit> continuation);

    Object saveSessions(List<DbDevice> dbDevices, Continuation<? super Unit> continuation);

    Object updateSession(DbDevice dbDevice, Continuation<? super Integer> continuation);
}
