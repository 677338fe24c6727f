package account;

/**
 * The registration remote source (VerifyAccountAvailability, CreateAccount) as the registration
 * repository (app.binding.RegisterRepositoryImpl) holds it; RegisterRemoteDataSourceImpl is the one implementation.
 */
public interface AccountCreationContract {
}
