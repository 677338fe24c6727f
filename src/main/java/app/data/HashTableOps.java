/*
 * Helpers for a hash table that keeps bucket heads in a byte, short or int array and links entries
 * through an int array. Each link value is a 1-based entry index, so 0 marks an empty bucket or
 * the end of a chain, and an entry's bits outside mask hold its upper hash bits. newTable picks
 * the narrowest array for the size, readEntry and writeEntry work the same on every width, and
 * removeFromChain unlinks one entry.
 */
package app.data;

import androidx.activity.b0_2;
import app.util.AppUtils;
import datastore.DataStoreUtils;

public final class HashTableOps {
    public static int readEntry(Object table, int index) {
        if (table instanceof byte[]) {
            // Masking reads the stored value as unsigned, so a byte holding -1 reads as 255.
            return ((byte[]) table)[index] & 0xFF;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        }
        return ((int[]) table)[index];
    }

    public static Object newTable(int size) {
        boolean invalid = true;
        // Size must be a power of two from 2 to 2^30; for example 300 is rejected and 512 is
        // accepted.
        if (size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
            invalid = false;
        }
        if (invalid) {
            throw new IllegalArgumentException(b0_2.a("must be power of 2 between 2^1 and 2^30: ", size));
        }
        // Up to 256 buckets use bytes and up to 65536 use shorts, so 512 gives a short[].
        if (size <= 256) {
            return new byte[size];
        }
        if (size <= 65536) {
            return new short[size];
        }
        return new int[size];
    }

    public static void writeEntry(Object table, int index, int value) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
            return;
        }
        if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    public static int removeFromChain(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = DataStoreUtils.hashObject(key);
        int bucket = hash & mask;
        int next = readEntry(table, bucket);
        if (next == 0) {
            return -1;
        }
        // An entry's bits outside mask store its upper hash bits; comparing them first means an
        // entry whose hash differs skips the equals calls.
        int hashMask = ~mask;
        int hashPrefix = hash & hashMask;
        int previous = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // A null values array means the match is on the key alone.
            if ((entry & hashMask) == hashPrefix && AppUtils.objectsEqual(key, keys[entryIndex]) && (values == null || AppUtils.objectsEqual(value, values[entryIndex]))) {
                // unlink the matching entry from its bucket chain
                int successor = entry & mask;
                if (previous == -1) {
                    writeEntry(table, bucket, successor);
                } else {
                    // The predecessor keeps its own hash bits and takes the successor as its new
                    // link.
                    entries[previous] = (successor & mask) | (entries[previous] & hashMask);
                }
                // Returns the 0-based slot of the removed entry; -1 means no entry matched.
                return entryIndex;
            }
            next = entry & mask;
            if (next == 0) {
                return -1;
            }
            previous = entryIndex;
        }
    }
}
