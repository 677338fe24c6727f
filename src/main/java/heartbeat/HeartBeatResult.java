/*
 * Value holder pairing a user agent with the list of dates it was used on, rejecting null for
 * either at construction. Equality is checked against any HeartBeatInfo by comparing both fields.
 * hashCode mixes both fields, so equal HeartBeatResults hash alike.
 */
package heartbeat;

import android.support.v4.media.c_2;

import java.util.List;
import java.util.Objects;

/** Heartbeat data: a user agent and the dates it was used on. */
public final class HeartBeatResult extends HeartBeatInfo {
    public final String userAgent;
    public final List<String> usedDates;

    public HeartBeatResult(String userAgent, List<String> usedDates) {
        Objects.requireNonNull(userAgent, "Null userAgent");
        this.userAgent = userAgent;
        Objects.requireNonNull(usedDates, "Null usedDates");
        // The list reference is stored as given, so later changes through the caller's reference
        // show up in the getters, equals and hashCode.
        this.usedDates = usedDates;
    }

    @Override
    public List<String> getUsedDates() {
        return usedDates;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any HeartBeatInfo subclass can match, not only HeartBeatResult, because the comparison
        // goes through its getters.
        if (o instanceof HeartBeatInfo) {
            HeartBeatInfo other = (HeartBeatInfo) o;
            return userAgent.equals(other.getUserAgent()) && usedDates.equals(other.getUsedDates());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With userAgent hash h and list hash l, the result is ((h ^ 0xf4243) * 1000003) ^ l, in
        // int arithmetic that wraps on overflow.
        return (userAgent.hashCode() ^ 0xf4243) * 1000003 ^ usedDates.hashCode();
    }

    @Override
    public String toString() {
        return c_2.a("HeartBeatResult{userAgent=").append(userAgent).append(", usedDates=").append(usedDates).append("}").toString();
    }
}
