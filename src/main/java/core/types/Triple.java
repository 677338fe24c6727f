package core.types;

import runtime.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Represents a triad of values
 * <p> There is no meaning attached to values in this class, it can be used for any purpose.
 * <p> Triple exhibits value semantics, i.e. two triples are equal if all three components are equal.
 */

public final class Triple<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        // Components are compared with Intrinsics.areEqual, first, then second, then third; any
        // mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof Triple)) {
            return false;
        } else if (Intrinsics.areEqual(this.first, ((Triple) other).first)
            && Intrinsics.areEqual(this.second, ((Triple) other).second)) {
            return Intrinsics.areEqual(this.third, ((Triple) other).third);
        }
        return false;
    }

    @Override
    public int hashCode() {
        A firstValue = this.first;
        // Null components hash as 0, combined as (h1 * 31 + h2) * 31 + h3; hashes 1, 2 and 3 give
        // 1026.
        int result = (firstValue != null ? firstValue.hashCode() : 0);
        result = 31 * result;
        B secondValue = this.second;
        result = result + (secondValue != null ? secondValue.hashCode() : 0);
        result = 31 * result;
        C thirdValue = this.third;
        return result + (thirdValue != null ? thirdValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Renders as (first, second, third).
        return StringBuilders.of('(').append(this.first).append(", ").append(this.second).append(", ").append(this.third).append(')').toString();
    }
}
