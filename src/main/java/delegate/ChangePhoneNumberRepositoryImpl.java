/*
 * Change-phone repository that stores the change-phone source passed to its constructor and
 * exposes it as a final field.
 */
package delegate;

public final class ChangePhoneNumberRepositoryImpl implements ChangePhoneNumberRepository {
    public final changephone.ChangePhoneSource inner;

    public ChangePhoneNumberRepositoryImpl(changephone.ChangePhoneSource inner) {
        this.inner = inner;
    }
}
