package app.linkage;

/** The account repository the account use case holds (AccountRepositoryImpl: remote source and local settings). */
public interface PrimarySink {
}
