/*
 * Registered type whose equals and hashCode throw NullPointerException on every call.
 */
package app.data;

public final class IdentityKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
