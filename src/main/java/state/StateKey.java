/*
 * Marker interface that adds no members to the c_2 type it extends.
 */
package state;

import s1.c_2;

public interface StateKey extends c_2 {
}
