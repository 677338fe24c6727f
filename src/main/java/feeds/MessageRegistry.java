/*
 * Declares lookup of a value by string key and a test for whether a key is present.
 */
package feeds;

public interface MessageRegistry {
    Object get(String s);

    boolean contains(String s);
}
