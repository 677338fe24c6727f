/*
 * Two-colour linear gradient whose endpoints are fractions of the canvas size. Each applyToPaint
 * builds a new LinearGradient scaled to the canvas, shifted by dx and dy, and sets it with an
 * alpha derived from opacity. equals and hashCode compare by value, so identical gradients can
 * share cached entries.
 */
package rendering.core;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import app.youtube.ColorUtil;

import java.util.Arrays;

public class GradientBrush extends Brush {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final int[] colors;
    public final float[] offsets;
    public final Matrix transform = new Matrix();

    /**
     * Offsets 0 and 1 place startColor exactly at the start point and endColor at the end point;
     * CLAMP extends them beyond.
     */
    public GradientBrush(float startX, float startY, float endX, float endY, int startColor, int endColor) {
        this.colors = new int[]{startColor, endColor};
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.offsets = new float[]{0, 1};
    }

    @Override
    public boolean k() {
        return true;
    }

    @Override
    public void applyToPaint(Paint paint, float opacity, int dx, int dy, int canvasWidth, int canvasHeight) {
        // On a 200-by-400 canvas, start (0, 0) and end (0, 1) become pixel points (0, 0) and (0,
        // 400), giving a top-to-bottom gradient.
        LinearGradient gradient = new LinearGradient(
                startX * canvasWidth,
                startY * canvasHeight,
                endX * canvasWidth,
                endY * canvasHeight,
                colors,
                offsets,
                Shader.TileMode.CLAMP);

        // The translation moves the gradient with the drawing origin; the transform field is
        // overwritten on every call.
        transform.setTranslate(dx, dy);
        gradient.setLocalMatrix(transform);
        paint.setShader(gradient);
        paint.setAlpha(ColorUtil.toAlpha(opacity));
    }

    @Override
    public int getPrimaryColor() {
        return colors[0];
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || GradientBrush.class != obj.getClass()) {
            return false;
        }

        GradientBrush that = (GradientBrush) obj;
        return Float.compare(that.startX, startX) == 0
                && Float.compare(that.endX, endX) == 0
                && Float.compare(that.startY, startY) == 0
                && Float.compare(that.endY, endY) == 0
                && Arrays.equals(colors, that.colors)
                && Arrays.equals(offsets, that.offsets);
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Both 0.0f and -0.0f contribute 0 here. That stays consistent with equals, which uses
        // Float.compare and treats them as different.
        hashCode = 31 * hashCode + (startX != 0.0f ? Float.floatToIntBits(startX) : 0);
        hashCode = 31 * hashCode + (endX != 0.0f ? Float.floatToIntBits(endX) : 0);
        hashCode = 31 * hashCode + (startY != 0.0f ? Float.floatToIntBits(startY) : 0);
        hashCode = 31 * hashCode + (endY != 0.0f ? Float.floatToIntBits(endY) : 0);
        hashCode = 31 * hashCode + Arrays.hashCode(colors);
        hashCode = 31 * hashCode + Arrays.hashCode(offsets);
        return hashCode;
    }
}
