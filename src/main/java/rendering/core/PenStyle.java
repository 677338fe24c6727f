package rendering.core;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import java.util.Arrays;

/**
 * How a line is drawn: anti-aliasing, width in pixels and an optional dash pattern (on/off lengths).
 * Subclasses give the colour.
 */
public abstract class PenStyle {
    public final boolean antiAliased;
    public final float strokeWidth;
    public final float[] dashes;

    protected PenStyle(boolean antiAliased, float strokeWidth, float[] dashes) {
        this.antiAliased = antiAliased;
        this.strokeWidth = strokeWidth;
        this.dashes = dashes;
    }

    public abstract int getPrimaryColor();

    /** True when the pen draws anything: a visible width. */
    public boolean k() {
        return strokeWidth > 0.0f;
    }

    /** Clears per-draw state before the style is applied to a paint again; plain styles keep none. */
    public void reset() {
    }

    /** Sets up the paint to stroke lines in this style with the given width. */
    public void applyToPaint(Paint paint, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(antiAliased);
        paint.setStrokeWidth(width);
        paint.setColor(getPrimaryColor());
        float dashLength = 0.0f;
        if (dashes != null) {
            for (float d : dashes) dashLength += d;
        }
        paint.setPathEffect(dashes != null && dashes.length >= 2 && dashLength > 0.0f ? new DashPathEffect(dashes, 0.0f) : null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PenStyle that = (PenStyle) o;
        return antiAliased == that.antiAliased && Float.compare(strokeWidth, that.strokeWidth) == 0
                && Arrays.equals(dashes, that.dashes);
    }

    @Override
    public int hashCode() {
        int result = antiAliased ? 1 : 0;
        result = 31 * result + Float.floatToIntBits(strokeWidth);
        return 31 * result + Arrays.hashCode(dashes);
    }
}
