/*
 * Executor whose type chooses between posting work to the main thread through the shared
 * ArchTaskExecutor and running it on the calling thread.
 */
package arch.core.executor;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public static final MainThreadExecutor mainThreadRunner = new MainThreadExecutor(1);
    public static final MainThreadExecutor inlineRunner = new MainThreadExecutor(2);
    public static final MainThreadExecutor immediateRunner = new MainThreadExecutor(3);
    public final int type;

    public MainThreadExecutor(int type) {
        this.type = type;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Only type 0 posts. Types 1, 2, 3 and any other value call run directly, so the task
        // finishes before execute returns and its exceptions reach the caller.
        switch (this.type) {
        case 0:
            // post to the main thread
            ArchTaskExecutor.getInstance().delegate.n(runnable);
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
