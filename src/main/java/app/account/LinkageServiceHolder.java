package app.account;

/** The linkage remote source (LinkageViewModel: linkage API, auth header, gateway base URL). */
public interface LinkageServiceHolder {
}
