/*
 * Node holder that adds a draw method taking a d1.b_2 scope.
 */
package layout.node;

public interface DrawNode extends NodeHolder {
    void draw(d1.b_2 scope);
}
