/*
 * A pen whose prepare does nothing, so the paint keeps only the setup that StrokeDrawable's
 * constructor gave it.
 */
package app.chart.render;

import android.graphics.Canvas;

import rendering.core.EmptyPen;

public class NoOpPenDrawable extends StrokeDrawable<EmptyPen> {

    public NoOpPenDrawable(EmptyPen style, float strokeWidth) {
        super(style, strokeWidth);
    }

    @Override
    public void prepare(Canvas canvas) {
    }
}
