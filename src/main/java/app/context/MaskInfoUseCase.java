/*
 * Keeps the profile provider and the CodecUtils instance passed to the constructor as final
 * fields.
 */
package app.context;

import android.content.Context;

import app.analysis.CodecUtils;
import app.profile.data.ProfileProvider;

public final class MaskInfoUseCase {
    public final ProfileProvider engine;
    public final CodecUtils provider;

    public MaskInfoUseCase(Context context, ProfileProvider engine, CodecUtils provider) {
        this.engine = engine;
        this.provider = provider;
    }
}
