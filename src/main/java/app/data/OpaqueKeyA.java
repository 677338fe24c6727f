/*
 * Final class whose only members override equals and hashCode.
 */
package app.data;

public final class OpaqueKeyA {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
