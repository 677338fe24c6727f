package app.compat;

/** A repository that holds one data source (DelegatingHolder: the log-off repository). */
public interface Holder {
}
