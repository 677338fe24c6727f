package rendering.core;

/**
 * A solid outline pen of one colour.
 */
public class OutlinePen2 extends PenStyle {
    public final int color;

    public OutlinePen2(int color, boolean antiAliased, float strokeWidth) {
        super(antiAliased, strokeWidth, null);
        this.color = color;
    }

    @Override
    public int getPrimaryColor() {
        return color;
    }

    @Override
    public boolean k() {
        return super.k() && (color >>> 24) != 0;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && ((OutlinePen2) o).color == color;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + color;
    }
}
