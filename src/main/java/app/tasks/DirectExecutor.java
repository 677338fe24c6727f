package app.tasks;

import java.util.concurrent.Executor;

// Runs each submitted task right away on the calling thread.
public final class DirectExecutor implements Executor {
   public static final app.tasks.DirectExecutor INSTANCE = new app.tasks.DirectExecutor();

   @Override
   public void execute(Runnable runnable) {
      // The completion listener therefore runs on whichever thread completes the task.
      runnable.run();
   }
}
