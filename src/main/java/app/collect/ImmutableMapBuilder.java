/*
 * Collects key/value pairs in one flat array, with the key at 2k and the value at 2k + 1, and
 * hands count and the array to RegularImmutableMap.create. put stores duplicate keys without
 * checking. build throws the recorded ConflictingEntries error whenever conflict is set, checking
 * both before and after create, which receives the builder itself.
 */
package app.collect;

import java.util.Arrays;

public final class ImmutableMapBuilder {

    public ConflictingEntries conflict;
    public Object[] entries = new Object[8];
    public int count = 0;

    public final ImmutableMapBuilder put(Object key, Object value) {
        int i = this.count + 1;
        Object[] objArr = this.entries;
        int length = objArr.length;
        // i2 is the number of slots needed after this put. Growth is 1.5 times plus one, raised to
        // the next power of two if still short. With 4 pairs in 8 slots, the 5th pair needs 10
        // slots, so the array becomes 13. A negative need means int overflow and raises
        // AssertionError.
        int i2 = i + i;
        if (i2 > length) {
            if (i2 < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int i3 = length + (length >> 1) + 1;
            if (i3 < i2) {
                i3 = Integer.highestOneBit(i2 - 1) << 1;
            }
            if (i3 < 0) {
                i3 = Integer.MAX_VALUE;
            }
            this.entries = Arrays.copyOf(objArr, i3);
        }
        Object[] objArr2 = this.entries;
        int i4 = this.count;
        int i5 = i4 + i4;
        objArr2[i5] = key;
        objArr2[i5 + 1] = value;
        this.count = i4 + 1;
        return this;
    }

    public final ImmutableMap build() {
        ConflictingEntries conflictingEntries = this.conflict;
        if (conflictingEntries != null) {
            throw conflictingEntries.duplicateKeyError();
        }
        ImmutableMap copyOf = RegularImmutableMap.create(this.count, this.entries, this);
        ConflictingEntries conflictingEntries2 = this.conflict;
        if (conflictingEntries2 != null) {
            throw conflictingEntries2.duplicateKeyError();
        }
        return copyOf;
    }

}
