package di;

import android.content.Context;

import app.adapter.DataStore;
import app.analysis.CodecUtils;

/**
 * Holds the data store and codec utilities; the context argument is not kept.
 */
public final class CountrySpecificContactUseCase {
    public final DataStore repository;
    public final CodecUtils settings;

    public CountrySpecificContactUseCase(Context context, DataStore dataStore, CodecUtils codecUtils) {
        this.repository = dataStore;
        this.settings = codecUtils;
    }
}
