package arch.core.executor;

import android.support.v4.media.AxisValueFormatter;

/**
 * Process-wide entry point that forwards every call to delegate. The delegate starts as
 * DefaultTaskExecutor and is public, so it can be replaced.
 */
public class ArchTaskExecutor extends AxisValueFormatter {
    public static volatile ArchTaskExecutor instance;
    public AxisValueFormatter delegate = new DefaultTaskExecutor();

    /**
     * Double-checked locking. Because instance is volatile, other threads see the fully built
     * object, and only one is created.
     */
    public static ArchTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }

    // runs on the disk I/O pool
    @Override // android.support.v4.media.AxisValueFormatter
    public void h(Runnable r) {
        delegate.h(r);
    }

    // whether the caller is on the main thread
    @Override // android.support.v4.media.AxisValueFormatter
    public boolean j() {
        return delegate.j();
    }

    // posts to the main thread
    @Override // android.support.v4.media.AxisValueFormatter
    public void n(Runnable r) {
        delegate.n(r);
    }
}
