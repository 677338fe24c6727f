package locking;

/**
 * A lock held while reading a series or its render data (Resource takes it as a read lock).
 */
public interface ChartLock {
    void lock();

    void unlock();
}
