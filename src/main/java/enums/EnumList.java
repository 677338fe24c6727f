/*
 * Marks a list of enum constants that also carries the collection marker type.
 */
package enums;

import java.util.List;

import markers.CollectionMarker;

public interface EnumList<E extends Enum<E>> extends List<E>, CollectionMarker {
}
