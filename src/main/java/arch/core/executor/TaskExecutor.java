/*
 * Executor whose type chooses between handing work to the shared disk I/O pool and running it on
 * the calling thread; diskIoRunner uses type 0.
 */
package arch.core.executor;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public static final TaskExecutor diskIoRunner = new TaskExecutor(0);
    public static final TaskExecutor syncRunner = new TaskExecutor(1);
    public static final TaskExecutor directRunner = new TaskExecutor(2);
    public static final TaskExecutor inlineRunner = new TaskExecutor(3);
    public final int type;

    public TaskExecutor(int type) {
        this.type = type;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Type 0 goes through ArchTaskExecutor's public delegate field, so replacing that delegate
        // changes where the work runs. Every other type runs the task synchronously before execute
        // returns.
        switch (this.type) {
        case 0:
            // hand off to the disk I/O pool
            ArchTaskExecutor.getInstance().delegate.h(runnable);
            return;
        case 1:
            runnable.run();
            return;
        case 2:
            runnable.run();
            return;
        default:
            runnable.run();
            return;
        }
    }
}
