/*
 * Exposes a SleepDataSource as a SourceProvider by holding it in the public source field.
 */
package app.sleep.data;

import app.forgotpassword.remote.SleepDataSource;

public final class SourceWrapper implements SourceProvider {
    public final SleepDataSource source;

    public SourceWrapper(SleepDataSource source) {
        this.source = source;
    }
}
