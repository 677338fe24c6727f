/*
 * Registration repository that keeps the remote registration source and the local store. Both
 * references are final and are set once by the constructor.
 */
package app.binding;

import account.AccountCreationContract;
import account.RegisterLocalDataSource;

public final class RegisterRepositoryImpl implements AppRepository {
    public final AccountCreationContract source;
    public final RegisterLocalDataSource binder;

    public RegisterRepositoryImpl(AccountCreationContract source, RegisterLocalDataSource binder) {
        this.source = source;
        this.binder = binder;
    }
}
