package changephone;

/** The change-phone remote source that delegate.ChangePhoneNumberRepositoryImpl (the change-phone repository) holds. */
public interface ChangePhoneSource {
}
