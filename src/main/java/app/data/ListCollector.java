/*
 * Collector backed by a ListSupplier. Its createCollection returns a fresh ArrayList with initial
 * capacity 3.
 */
package app.data;

import java.util.ArrayList;
import java.util.Collection;

public final class ListCollector extends CollectorBase {
    public ListCollector() {
        super(new ListSupplier());
    }

    @Override // app.data.CollectorBase
    public final Collection createCollection() {
        return new ArrayList(3);
    }
}
