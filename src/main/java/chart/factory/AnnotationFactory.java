package chart.factory;

import android.content.Context;
import android.util.DisplayMetrics;

import annotations.AbstractLineShape;
import annotations.BaseAnnotation;
import annotations.HorizontalSpanAnnotation;
import chart.builder.PenStyleBuilder;

/**
 * Builders of the chart's annotations.
 */
public final class AnnotationFactory {

    private AnnotationFactory() {
    }

    /** Holds the annotation being built; TBuilder is the concrete builder its setters return. */
    public abstract static class AnnotationBuilder<T extends BaseAnnotation, TBuilder extends AnnotationBuilder<T, TBuilder>> {
        public final T annotation;
        public final DisplayMetrics displayMetrics;

        public AnnotationBuilder(T annotation, Context context) {
            this.annotation = annotation;
            this.displayMetrics = context.getResources().getDisplayMetrics();
        }

        public abstract TBuilder self();

        /** The pen of a line annotation: thickness in dp and an ARGB colour. */
        public TBuilder withLineStyle(float thickness, int color) {
            PenStyleBuilder.PenBuilder pen = new PenStyleBuilder.PenBuilder(displayMetrics);
            pen.setWidth(thickness);
            pen.color = color;
            ((AbstractLineShape) annotation).setStroke(pen.build());
            return self();
        }
    }

    /** Builds a horizontal line across the chart at one y value. */
    public static class HorizontalLineBuilder extends AnnotationBuilder<HorizontalSpanAnnotation, HorizontalLineBuilder> {
        public HorizontalLineBuilder(Context context) {
            super(new HorizontalSpanAnnotation(context), context);
        }

        @Override
        public HorizontalLineBuilder self() {
            return this;
        }
    }
}
