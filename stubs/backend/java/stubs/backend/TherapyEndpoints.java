/*
 * Stand-in backend (not the real service): the endpoints of the app's therapy part.
 */
package stubs.backend;

final class TherapyEndpoints {

    private TherapyEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
