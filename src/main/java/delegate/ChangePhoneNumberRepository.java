package delegate;

/** The change-phone repository (ApiDelegate) that the change-phone use case app.bindings.ServiceBinding holds. */
public interface ChangePhoneNumberRepository {
}
