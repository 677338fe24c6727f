package delegate;

/**
 * Adds no members; holds the ChangePhoneSource it was created with.
 */
public final class ApiDelegate implements ChangePhoneNumberRepository {
    public final changephone.ChangePhoneSource inner;

    public ApiDelegate(changephone.ChangePhoneSource inner) {
        this.inner = inner;
    }
}
