package app.login;

/** The log-off remote source that app.compat.LogOffRepository (the log-off repository) holds. */
public interface LogOffDataSource {
}
