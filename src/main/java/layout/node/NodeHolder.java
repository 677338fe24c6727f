/*
 * Supplies the x0.a_2.b_2 node that ConfigNode, DrawNode, InputNode and MarkerNode build on.
 */
package layout.node;

public interface NodeHolder {
    x0.a_2.b_2 getNode();
}
