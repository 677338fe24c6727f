package account;

/**
 * The registration remote source (VerifyAccountAvailability, CreateAccount) as the registration
 * repository (app.binding.ServiceBinding) holds it; AccountCreationProvider is the one implementation.
 */
public interface AccountCreationContract {
}
