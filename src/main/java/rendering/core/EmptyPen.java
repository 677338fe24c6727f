package rendering.core;

/**
 * Pen of one solid colour. INSTANCE is the default pen of a series that was given none: transparent,
 * zero width, so it draws nothing.
 */
public class EmptyPen extends PenStyle {
    public static final EmptyPen INSTANCE = new EmptyPen(0, false, 0.0f, null);

    public final int color;

    public EmptyPen(int color, boolean antiAliased, float strokeWidth, float[] dashes) {
        super(antiAliased, strokeWidth, dashes);
        this.color = color;
    }

    @Override
    public int getPrimaryColor() {
        return color;
    }

    @Override
    public boolean k() {
        return super.k() && android.graphics.Color.alpha(color) != 0;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && color == ((EmptyPen) o).color;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + color;
    }
}
