/*
 * A Multimap whose valuesFor lookup returns a key's values as a List.
 */
package app.data;

import java.util.List;

public interface ListMultimap extends Multimap {

  List valuesFor(Object key);
}
