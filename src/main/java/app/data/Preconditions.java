/*
 * Returns an int unchanged if it is zero or more, else throws IllegalArgumentException naming it.
 */
package app.data;

public final class Preconditions {
    public static int checkNonNegative(int value, String name) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }
}
