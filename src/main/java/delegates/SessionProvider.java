package delegates;

/** Hands the country-list use case the store of the server's countries (SessionProviderImpl). */
public interface SessionProvider {
}
