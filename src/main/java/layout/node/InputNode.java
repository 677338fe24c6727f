/*
 * Node holder with two flags, both false unless an implementation overrides them.
 */
package layout.node;

public interface InputNode extends NodeHolder {
    default boolean isIntercepting() {
        return false;
    }

    default boolean isSharing() {
        return false;
    }
}
