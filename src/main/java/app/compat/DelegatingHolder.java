package app.compat;

import app.login.LogOffDataSource;

/**
 * Holder backed by a log-off data source. The field is public and not final, so it can be
 * replaced.
 */
public final class DelegatingHolder implements Holder {
    public LogOffDataSource logOffDataSource;

    public DelegatingHolder(LogOffDataSource logOffDataSource) {
        this.logOffDataSource = logOffDataSource;
    }
}
