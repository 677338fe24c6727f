package heartbeat;

/** Interface for recording heartbeats. */
public interface HeartBeatRecorder {

  /**
   * Records a heartbeat for the given user agent.
   *
   * @return a status code of the recording.
   */
  int recordUserAgent(String userAgent);

}
