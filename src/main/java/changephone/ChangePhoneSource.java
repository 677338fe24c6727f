package changephone;

/** The change-phone remote source that delegate.ApiDelegate (the change-phone repository) holds. */
public interface ChangePhoneSource {
}
