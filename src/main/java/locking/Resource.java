package locking;

/**
 * A resource guarded for many readers or one writer.
 */
public interface Resource extends ChartLock {
    void acquireRead();

    void releaseRead();

    void acquireWrite();

    void releaseWrite();

    /** The chart engine's names for the same locks (render passes, axes). */
    default void lockRead() {
        acquireRead();
    }

    default void unlockRead() {
        releaseRead();
    }

    default void lockWrite() {
        acquireWrite();
    }

    default void unlockWrite() {
        releaseWrite();
    }

    /** A reader's hold (hit tests read a series and its render data under it). */
    @Override
    default void lock() {
        acquireRead();
    }

    @Override
    default void unlock() {
        releaseRead();
    }
}
