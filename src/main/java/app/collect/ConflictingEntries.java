/*
 * Records a key with the two values found for it and turns them into the exception that
 * ImmutableMapBuilder.build throws. For example, key a with 1 and 2 reads: Multiple entries with
 * same key: a=1 and a=2.
 */
package app.collect;

public final class ConflictingEntries {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public ConflictingEntries(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException duplicateKeyError() {
        return new IllegalArgumentException("Multiple entries with same key: " + this.key + "=" + this.firstValue + " and " + this.key + "=" + this.secondValue);
    }
}
