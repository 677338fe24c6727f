package heartbeat;

import tasks.Task;

/** Interface for heartbeat header related data. */
public interface HeartBeatHeaderSource {

  /**
   * Returns a task for creating heartbeat header info.
   *
   * @return a {@link Task} containing heartbeat header info.
   */
  Task<String> getHeartBeatsHeader();
}
