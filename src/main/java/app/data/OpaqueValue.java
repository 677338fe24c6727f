/*
 * Final class with no fields that declares its own equals and hashCode.
 */
package app.data;

public final class OpaqueValue {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }
}
