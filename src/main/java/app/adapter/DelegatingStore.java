/*
 * Wraps a Store as a ProfileRepository, exposing it as a public final field.
 */
package app.adapter;

import support.Store;

public final class DelegatingStore implements ProfileRepository {
    public final Store store;

    public DelegatingStore(Store store) {
        this.store = store;
    }
}
