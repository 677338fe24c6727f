/*
 * Empty generic interface with one type parameter and no methods.
 */
package core.types;

public interface ValueMarker<R> {
}
