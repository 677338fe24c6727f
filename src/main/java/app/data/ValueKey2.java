/*
 * Key type overriding equals and hashCode, with no fields of its own.
 */
package app.data;

public final class ValueKey2 {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
