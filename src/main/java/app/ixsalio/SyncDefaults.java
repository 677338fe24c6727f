package app.ixsalio;

import app.core.IntEnums;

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
        return IntEnums.values(7);
    }
}
