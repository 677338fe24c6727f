package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import rendering.core.SolidPenStyle;

/**
 * Strokes with an SolidPenStyle style, and every prepare forces the paint back to STROKE.
 */
public final class PenOutlineDrawable extends StrokeDrawable<SolidPenStyle> {

    public PenOutlineDrawable(SolidPenStyle style, float strokeWidth) {
        super(style, strokeWidth);
    }

    @Override
    public void prepare(Canvas canvas) {
        applyBrush(paint, canvas, null);
        paint.setStyle(Paint.Style.STROKE);
    }
}
