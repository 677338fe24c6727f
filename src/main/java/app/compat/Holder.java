package app.compat;

/** A repository that holds one data source (LogOffRepository: the log-off repository). */
public interface Holder {
}
