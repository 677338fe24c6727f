/*
 * Maps the four Resource calls onto the read and write halves of one reentrant read/write lock.
 */
package locking;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A Resource on a reentrant read/write lock.
 */
public class ReadWriteResource implements Resource {
    /**
     * Each release must come from the thread that acquired; releasing a half the thread does not
     * hold throws IllegalMonitorStateException.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public void acquireRead() {
        lock.readLock().lock();
    }

    @Override
    public void releaseRead() {
        lock.readLock().unlock();
    }

    @Override
    public void acquireWrite() {
        lock.writeLock().lock();
    }

    @Override
    public void releaseWrite() {
        lock.writeLock().unlock();
    }
}
