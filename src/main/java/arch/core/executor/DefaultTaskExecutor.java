/*
 * Runs work either on a fixed pool of four disk I/O threads or on the main looper through a lazily
 * created handler. The handler is built once under a lock and published through a volatile field,
 * so concurrent first posts share one instance.
 */
package arch.core.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.AxisValueFormatter;
import android.support.v4.media.c_2;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultTaskExecutor extends AxisValueFormatter {
    public final ExecutorService diskIoExecutor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        // Counts the threads this factory creates, starting at 0, so the first pool thread is
        // named arch_disk_io_0. A thread that replaces one that died takes the next number.
        public final AtomicInteger threadNumber = new AtomicInteger(0);

        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            StringBuilder builder = c_2.a("arch_disk_io_");
            builder.append(this.threadNumber.getAndIncrement());
            thread.setName(builder.toString());
            return thread;
        }
    });
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public static Handler createAsyncHandler(Looper looper) {
        // API 28 and later offer createAsync publicly; older releases go through the hidden
        // constructor reached by reflection below.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        try {
            // Calls the Looper, Callback, boolean constructor with a null callback and true. If
            // that constructor can't be found or invoked, a plain Handler on the same looper is
            // returned, so posting still works.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }

    @Override // android.support.v4.media.AxisValueFormatter
    public void h(Runnable runnable) {
        this.diskIoExecutor.execute(runnable);
    }

    @Override // android.support.v4.media.AxisValueFormatter
    public boolean j() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override // android.support.v4.media.AxisValueFormatter
    public void n(Runnable runnable) {
        // The unsynchronised check skips the lock once the handler exists, and the second check
        // inside the lock stops two first callers from each building a handler.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    this.mainHandler = createAsyncHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }
}
