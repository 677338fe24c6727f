package heartbeat;

import java.util.List;

/** Heartbeat data: a user agent and the dates it was used on. */
public abstract class HeartBeatInfo {

    /** Used user-agent string. */
    public abstract String getUserAgent();

    /** List of dates used by the userAgent. */
    public abstract List<String> getUsedDates();

}
