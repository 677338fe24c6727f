/*
 * A one-colour, undashed pen: width, anti-aliasing and base equality come from PenStyle, and the
 * colour is added to them.
 */
package rendering.core;

/**
 * A solid outline pen of one colour.
 */
public class SolidPenStyle extends PenStyle {
    public final int color;

    public SolidPenStyle(int color, boolean antiAliased, float strokeWidth) {
        super(antiAliased, strokeWidth, null);
        this.color = color;
    }

    @Override
    public int getPrimaryColor() {
        return color;
    }

    @Override
    public boolean k() {
        // Both checks must pass, e.g. width 2 with colour 0x00FF0000 is invisible.
        return super.k() && (color >>> 24) != 0;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && ((SolidPenStyle) o).color == color;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + color;
    }
}
