/*
 * Final class without fields that overrides equals and hashCode.
 */
package app.data;

public final class ValueKey {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
