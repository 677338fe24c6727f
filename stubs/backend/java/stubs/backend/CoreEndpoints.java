/*
 * Stand-in backend (not the real service): the endpoints of the app's core part.
 */
package stubs.backend;

final class CoreEndpoints {

    private CoreEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
