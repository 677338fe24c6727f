package delegate;

/** The change-phone repository (ChangePhoneNumberRepositoryImpl) that the change-phone use case app.bindings.ChangePhoneNumberUseCase holds. */
public interface ChangePhoneNumberRepository {
}
