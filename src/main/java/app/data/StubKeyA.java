/*
 * Final class with no state that overrides only equals and hashCode.
 */
package app.data;

public final class StubKeyA {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
