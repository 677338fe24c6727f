/*
 * Declares a single release callback that takes no arguments and returns nothing.
 */
package callbacks;

public interface Refreshable {
    void onRelease();
}
