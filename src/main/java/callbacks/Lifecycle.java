/*
 * Declares a start and stop pair of callbacks that take no arguments and return nothing.
 */
package callbacks;

public interface Lifecycle {
    void start();
    void stop();
}
