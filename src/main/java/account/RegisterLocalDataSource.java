package account;

/**
 * The registration local store (the active user name) as the registration repository holds it.
 */
public interface RegisterLocalDataSource {
}
