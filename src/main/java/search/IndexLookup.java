package search;

/**
 * How a search in sorted values settles on an index when the value falls between two stored values.
 */
public enum IndexLookup {
    /** The index of the largest stored value not above the searched one. */
    RoundDown,
    /** The index of the smallest stored value not below the searched one. */
    RoundUp
}
