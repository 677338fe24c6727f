/*
 * Holds a data source and codec utilities, both set once at construction, for checking an emailed
 * passcode.
 */
package forgetpassword;

import app.analysis.CodecUtils;
import app.sleep.data.SourceProvider;

public final class VerifyPasscodeUseCase {
    public final SourceProvider sourceProvider;
    public final CodecUtils codecUtils;

    public VerifyPasscodeUseCase(SourceProvider sourceProvider, CodecUtils codecUtils) {
        this.sourceProvider = sourceProvider;
        this.codecUtils = codecUtils;
    }
}
