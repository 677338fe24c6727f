package app.ixsalio;


public final class SyncDefaults {
    /**
     * Only flags 1 is accepted; anything else throws NullPointerException.
     */
    public static long getSyncDelayMinutes(int flags) {
        if (flags != 1) {
            throw null;
        }
        return 15L;
    }

    public static int[] getSyncIntervals() {
        // The seven values (1 to 7) of the shrinker's int-backed enum.
        return new int[]{1, 2, 3, 4, 5, 6, 7};
    }
}
