package app.account;

/** The linkage remote source (LinkageRemoteDataSourceImpl: linkage API, auth header, gateway base URL). */
public interface LinkageServiceHolder {
}
