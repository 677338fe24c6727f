/*
 * Callback contract that receives an item together with an integer id.
 */
package callbacks;

public interface IndexedConsumer<T> {

    void accept(T item, int id);
}
