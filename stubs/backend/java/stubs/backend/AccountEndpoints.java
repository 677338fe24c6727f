/*
 * Stand-in backend (not the real service): the endpoints of the app.s accounts part.
 */
package stubs.backend;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
