/*
 * Holds the log-off API and auth header provider for a BaseApiManager-based data source; the
 * constructor only stores them.
 */
package app.login;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.logoff.LogOffApi;

public final class LogOffDataSourceImpl extends BaseApiManager implements LogOffDataSource {
    public LogOffApi logOffApi;
    public AuthHeaderProvider dispatcher;

    public LogOffDataSourceImpl(LogOffApi logOffApi, AuthHeaderProvider dispatcher) {
        this.logOffApi = logOffApi;
        this.dispatcher = dispatcher;
    }
}
