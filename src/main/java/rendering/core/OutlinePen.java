package rendering.core;

import java.util.Objects;

/**
 * PenStyle built with false, 0 and null passed to its super constructor. k returns false whenever
 * the inherited k does. equals returns true for the same instance and false for null, another
 * class or a mismatch in the inherited equals.
 */
public class OutlinePen extends PenStyle {
    protected OutlinePen() {
        super(false, 0.0f, null);
    }

    @Override
    public boolean k() {
        if (super.k()) {
            Objects.requireNonNull(null);
            throw null;
        }
        return false;
    }

    @Override
    public int getPrimaryColor() {
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OutlinePen.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        throw null;
    }

    @Override
    public int hashCode() {
        super.hashCode();
        throw null;
    }
}
