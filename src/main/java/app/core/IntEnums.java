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

    /** The statuses 1 to count, in order: what the enum's values() gave, as ints. */
    public static int[] values(int count) {
        int[] statuses = new int[count];
        for (int i = 0; i < count; i++) {
            statuses[i] = i + 1;
        }
        return statuses;
    }

    public static int[] ordinals(int count) {
        int[] ordinals = values(count);
        for (int i = 0; i < count; i++) {
            ordinals[i] = ordinal(ordinals[i]);
        }
        return ordinals;
    }

    /** The enum constant's ordinal of a status: statuses count from 1, ordinals from 0. */
    public static int ordinal(int status) {
        return status - 1;
    }
}
