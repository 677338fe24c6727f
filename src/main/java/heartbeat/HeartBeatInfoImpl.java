/*
 * Class implementing HeartBeatInfoSource that declares no members of its own.
 */
package heartbeat;

public class HeartBeatInfoImpl implements HeartBeatInfoSource {
}
