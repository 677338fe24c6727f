package app.devices;

import java.util.List;

import app.feed.model.DbDevice;
import core.types.o_2;
import app.coroutine.context.d_2;

public interface SessionDao {
    Object clearSessions(d_2<? super o_2> continuation);

    Object deleteSession(DbDevice dbDevice, d_2<? super o_2> continuation);

    Object findSession(String guid, String key, d_2<? super DbDevice> continuation);

    /**
     * Same lookup shape as findSession, but the key is an int rather than a String.
     */
    Object findSessionByKey(String guid, int key, d_2<? super DbDevice> continuation);

    Object listSessionsByGuid(String guid, d_2<? super List<DbDevice>> continuation);

    Object saveSession(DbDevice dbDevice, d_2<? super o_2> continuation);

    Object saveSessions(List<DbDevice> dbDevices, d_2<? super o_2> continuation);

    /**
     * Unlike saveSession, this reports an Integer result.
     */
    Object updateSession(DbDevice dbDevice, d_2<? super Integer> continuation);
}
