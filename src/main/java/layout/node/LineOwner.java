/*
 * Interface joining the i1.a_2 type, with no members of its own.
 */
package layout.node;

public interface LineOwner extends i1.a_2 {}
