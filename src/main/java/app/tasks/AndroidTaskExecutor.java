package app.tasks;

import android.content.Context;
import android.os.Handler;

import dispatch.TaskExecutor;

/**
 * Runs tasks on the main thread of the context: at once when called there, otherwise posted.
 */
public class AndroidTaskExecutor implements TaskExecutor {
    public final Handler handler;

    public AndroidTaskExecutor(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    @Override
    public void execute(Runnable task) {
        if (handler.getLooper().isCurrentThread()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
