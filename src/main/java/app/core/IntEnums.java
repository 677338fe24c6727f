package app.core;

/**
 * Helpers for the int-valued enums the build turned into plain int statuses (1, 2, 3, ...): an
 * equal status gives an equal hash, as the enum constant's own hashCode did.
 */
public final class IntEnums {

    private IntEnums() {
    }

    public static int hashOf(int status) {
        return Integer.hashCode(status);
    }
}
