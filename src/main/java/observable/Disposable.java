/*
 * Releasable resource; extending AutoCloseable allows use in try-with-resources.
 */
package observable;

public interface Disposable extends AutoCloseable {

    void dispose();

}
