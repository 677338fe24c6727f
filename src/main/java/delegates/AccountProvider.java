package delegates;

/** Hands the country use case the store of the user's country setting (AccountProviderImpl). */
public interface AccountProvider {
}
