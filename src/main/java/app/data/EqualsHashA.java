/*
 * Declares a final class with no fields whose only members are equals and hashCode overrides.
 */
package app.data;

public final class EqualsHashA {
    @Override
    public boolean equals(Object other) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
