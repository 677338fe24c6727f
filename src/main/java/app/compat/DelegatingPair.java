/*
 * Holds a LoginDataSource and a LoginLocalDataSource together as a Pair, exposing both as public
 * final fields that are set once in the constructor.
 */
package app.compat;

import app.login.LoginDataSource;
import app.login.LoginLocalDataSource;

public final class DelegatingPair implements Pair {
    public final LoginDataSource loginDataSource;
    public final LoginLocalDataSource loginLocalDataSource;

    public DelegatingPair(LoginDataSource loginDataSource, LoginLocalDataSource loginLocalDataSource) {
        this.loginDataSource = loginDataSource;
        this.loginLocalDataSource = loginLocalDataSource;
    }
}
