package hashing;

/**
 * One step of a value class's hashCode: the hash so far plus the next field's hash, times the
 * multiplier (31). The models' hashCode methods chain these steps over their fields in order.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(int value, int hashSoFar, int multiplier) {
        return (hashSoFar + value) * multiplier;
    }

    public static int combine(Object value, int hashSoFar, int multiplier) {
        return (hashSoFar + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
