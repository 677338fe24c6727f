package app.data;

public final class Preconditions {
    /**
     * Returns the value unchanged so the check can be used inline. Zero passes.
     */
    public static int checkNonNegative(int i, String str) {
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException(str + " cannot be negative but was: " + i);
    }
}
