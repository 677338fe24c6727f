/*
 * Pairs a non-null label with a value of any type, including null. Equality, hash and text all use
 * both fields, so pairs with equal label and value behave as the same key in maps and sets.
 */
package app.summary.card;

import kotlin.jvm.internal.Intrinsics;

public final class MibeVio {
    public final String label;
    public final Object value;

    public MibeVio(String label, Object value) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MibeVio)) {
            return false;
        }
        MibeVio mibeVio = (MibeVio) obj;
        if (!Intrinsics.areEqual(this.label, mibeVio.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, mibeVio.value);
    }

    @Override
    public final int hashCode() {
        // The label hash times 31 plus the value hash, with a null value counting as 0; this
        // agrees with equals, which treats two null values as equal.
        int hashCode = this.label.hashCode() * 31;
        Object obj = this.value;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MibeVio(label=");
        sb.append(this.label);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
