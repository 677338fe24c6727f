/*
 * Node holder that adds no members of its own.
 */
package layout.node;

public interface MarkerNode extends NodeHolder {}
