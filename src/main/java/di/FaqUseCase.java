/*
 * Keeps the context, profile repository and codec utilities it is given, plus a value built on
 * first use.
 */
package di;

import android.content.Context;

import app.adapter.ProfileRepository;
import app.analysis.CodecUtils;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class FaqUseCase {
    public final Context context;
    public final ProfileRepository store;
    public final CodecUtils preferences;
    public final Lazy lazyClient;

    public FaqUseCase(Context context, ProfileRepository profileRepository, CodecUtils codecUtils) {
        this.context = context;
        this.store = profileRepository;
        this.preferences = codecUtils;
        // Built once, by the factory, on the first read of lazyClient's value.
        this.lazyClient = LazyKt.lazy(EmptyListFactory.INSTANCE);
    }
}
