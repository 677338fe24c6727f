/*
 * Callback contract that receives an item, its device request info and an integer id.
 */
package callbacks;

import request.DeviceRequestInfo;

public interface ItemConsumer<T> {

    void accept(T item, DeviceRequestInfo meta, int id);
}
