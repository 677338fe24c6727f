package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import rendering.core.OutlinePen2;

/**
 * Strokes with an OutlinePen2 style, and every prepare forces the paint back to STROKE.
 */
public final class PenOutlineDrawable extends StrokeDrawable<OutlinePen2> {

    public PenOutlineDrawable(OutlinePen2 style, float strokeWidth) {
        super(style, strokeWidth);
    }

    @Override
    public void prepare(Canvas canvas) {
        applyBrush(paint, canvas, null);
        paint.setStyle(Paint.Style.STROKE);
    }
}
