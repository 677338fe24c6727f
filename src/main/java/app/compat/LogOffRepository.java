/*
 * Keeps the log-off data source it is given as the repository's single source.
 */
package app.compat;

import app.login.LogOffDataSource;

public final class LogOffRepository implements Holder {
    public LogOffDataSource logOffDataSource;

    public LogOffRepository(LogOffDataSource logOffDataSource) {
        this.logOffDataSource = logOffDataSource;
    }
}
