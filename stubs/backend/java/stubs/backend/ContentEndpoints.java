/*
 * Stand-in backend (not the real service): the endpoints of the app's content part.
 */
package stubs.backend;

final class ContentEndpoints {

    private ContentEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
