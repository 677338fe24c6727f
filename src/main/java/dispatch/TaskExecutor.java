package dispatch;

/**
 * Runs a chart's work on the thread that owns its views.
 */
public interface TaskExecutor {
    void execute(Runnable task);
}
