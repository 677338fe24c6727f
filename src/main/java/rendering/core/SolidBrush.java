/*
 * A one-colour fill: applyToPaint turns a paint into a plain fill of the colour scaled by opacity,
 * and equality and hashing go by exact class and colour.
 */
package rendering.core;

import android.graphics.Paint;

import app.youtube.ColorUtil;

/**
 * A fill of one colour.
 */
public class SolidBrush extends Brush {
    public final int color;

    public SolidBrush(int color) {
        this.color = color;
    }

    @Override
    public void applyToPaint(Paint paint, float opacity, int dx, int dy, int width, int height) {
        // Clearing the shader matters because a shader left on a reused paint would be painted
        // instead of the colour.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorUtil.withOpacity(color, opacity));
    }

    @Override
    public int getPrimaryColor() {
        return color;
    }

    /** Visible unless fully transparent. */
    @Override
    public boolean k() {
        // The top byte is alpha, e.g. 0x00FF0000 gives 0 and draws nothing, while 0x80FF0000
        // counts as visible.
        return (color >>> 24) != 0;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((SolidBrush) o).color == color;
    }

    @Override
    public int hashCode() {
        return color;
    }
}
