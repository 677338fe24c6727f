package delegates;

/**
 * The patient-country repository as the country-setting use case holds it: AccountProviderImpl.
 */
public interface AccountProvider {
}
