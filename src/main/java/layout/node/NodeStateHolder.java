/*
 * Holds one q0.v_2 state, created per instance by ma.e_2.l.
 */
package layout.node;

import layout.node.n_2;

public final class NodeStateHolder {
    public final q0.v_2 state = ma.e_2.l(null, null, 2, null);

    public NodeStateHolder(n_2 node) {}
}
