/*
 * Holds a data source and codec utilities, both set once at construction, for requesting a
 * one-time code by email.
 */
package forgetpassword;

import app.analysis.CodecUtils;
import app.sleep.data.SourceProvider;

public final class GetOTPByEmailUseCase {
    public final SourceProvider sourceProvider;
    public final CodecUtils codecUtils;

    public GetOTPByEmailUseCase(SourceProvider sourceProvider, CodecUtils codecUtils) {
        this.sourceProvider = sourceProvider;
        this.codecUtils = codecUtils;
    }
}
