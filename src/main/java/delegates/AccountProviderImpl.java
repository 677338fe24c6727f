/*
 * Holds the AccountStore passed to its constructor in a public final field.
 */
package delegates;

import app.country.datasource.AccountStore;

public final class AccountProviderImpl implements AccountProvider {
    public final AccountStore store;

    public AccountProviderImpl(AccountStore store) {
        this.store = store;
    }
}
