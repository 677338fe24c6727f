package app.binding;

/**
 * The registration repository (VerifyAccountAvailability, CreateAccount and the active user
 * name) as the registration validator holds it: RegisterRepositoryImpl.
 */
public interface AppRepository extends RegisterRepository {
}
