/*
 * Stand-in backend (not the real service): the endpoints of the app's device part.
 */
package stubs.backend;

final class DeviceEndpoints {

    private DeviceEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
