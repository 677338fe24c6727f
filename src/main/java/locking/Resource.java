package locking;

/**
 * A resource guarded for many readers or one writer.
 */
public interface Resource {
    void acquireRead();

    void releaseRead();

    void acquireWrite();

    void releaseWrite();
}
