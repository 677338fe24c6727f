/*
 * Keeps the contact repository and the CodecUtils instance given to its constructor, and exposes
 * both to callers as final public fields.
 */
package di;

import android.content.Context;

import app.adapter.ContactRepository;
import app.analysis.CodecUtils;

public final class CountrySpecificContactUseCase {
    public final ContactRepository repository;
    public final CodecUtils settings;

    public CountrySpecificContactUseCase(Context context, ContactRepository dataStore, CodecUtils codecUtils) {
        this.repository = dataStore;
        this.settings = codecUtils;
    }
}
