/*
 * Strokes with a ShadowPen style; each prepare runs applyBrush on the pen's paint, then sets the
 * paint style to STROKE.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import rendering.core.ShadowPen;

public final class PatternPenDrawable extends StrokeDrawable<ShadowPen> {

    public PatternPenDrawable(ShadowPen style, float strokeWidth) {
        super(style, strokeWidth);
    }

    @Override
    public void prepare(Canvas canvas) {
        applyBrush(paint, canvas, null);
        // The style is set after applyBrush, so STROKE holds whatever applyBrush left.
        paint.setStyle(Paint.Style.STROKE);
    }
}
