/*
 * Fluent builder for pen styles that keeps display metrics, an enabled flag and a width; the
 * nested PenBuilder adds a color and builds an EmptyPen from them.
 */
package chart.builder;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import rendering.core.EmptyPen;
import rendering.core.PenStyle;

public abstract class PenStyleBuilder<TPenStyle extends PenStyle, TBuilder extends PenStyleBuilder<TPenStyle, TBuilder>> {

    public final DisplayMetrics metrics;

    public boolean enabled = true;
    /**
     * Holds pixels once setWidth has run; this 1.0 default is never converted.
     */
    public float width = 1.0f;

    public PenStyleBuilder(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    public PenStyleBuilder(Context context) {
        this(context.getResources().getDisplayMetrics());
    }

    public TBuilder setWidth(float value) {
        // Takes density-independent pixels: with density 2.0, setWidth(1.5) stores 3.0.
        this.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value, metrics
        );

        return (TBuilder)this;
    }

    public static class PenBuilder extends PenStyleBuilder<EmptyPen, PenBuilder> {

        /**
         * Public field with no setter here, so callers change it directly before build.
         */
        public int color = Color.BLACK;

        public PenBuilder(DisplayMetrics metrics) {
            super(metrics);
        }

        public PenBuilder(Context context) {
            super(context);
        }

        public PenStyle build() {
            return new EmptyPen(color, enabled, width, null);
        }
    }
}
