package app.binding;

/**
 * The registration repository as EmailUseCase and the registration use case hold it (RegisterRepositoryImpl).
 */
public interface RegisterRepository {
}
