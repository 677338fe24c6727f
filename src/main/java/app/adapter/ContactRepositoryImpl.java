package app.adapter;

import support.Cache;

/**
 * Exposes the given cache as a ContactRepository. The reference is final and set once.
 */
public final class ContactRepositoryImpl implements ContactRepository {
    public final Cache cache;

    public ContactRepositoryImpl(Cache cache) {
        this.cache = cache;
    }
}
