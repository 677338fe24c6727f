package app.adapter;

import support.Cache;

/**
 * Exposes the given cache as a DataStore. The reference is final and set once.
 */
public final class ContactRepositoryImpl implements DataStore {
    public final Cache cache;

    public ContactRepositoryImpl(Cache cache) {
        this.cache = cache;
    }
}
