package chart.axis;

import actions.ModifierAction;
import app.chart.modifier.LayerModifierGroup;
import app.chart.SeriesFloatValues;
import axis.ValueBuffer;
import com.ixvevio.core.model.FloatValues;
import rendering.core.Brush;
import rendering.core.PenStyle;
import rendering.core.RenderContext;
import rendering.core.RenderSurface;

/**
 * Fills three polygon buffers from the theme coordinates and queues one draw pass for each into
 * modifier groups 0, 1 and 2.
 */
public final class DropLineRenderer
        extends BaseRenderer
        implements AnnotationLayer {

    /**
     * Builders write flat x,y float pairs into the target. max is the far edge of each line or
     * stripe along the axis the marks do not set.
     */
    public interface BufferBuilder {
        void buildUnfilled(FloatValues source, FloatValues mark, int max);
        void buildFilled(FloatValues source, FloatValues mark, int max, boolean value, ChartModel host);
    }

    public final FloatValues mainValues = new FloatValues();
    public final FloatValues topValues = new FloatValues();
    public final FloatValues btmValues = new FloatValues();

    public final ModifierAction<RenderSurface, RenderContext> mainPass =
            new ModifierAction<RenderSurface, RenderContext>() {
        @Override public void apply(final RenderSurface on, final RenderContext ctx) {
            final Brush fillBrush = host.getFillBrush();

            // Check, if the allocation fill could be rendered.
            if (hasValues(mainValues, fillBrush)) {
                on.fillPolygon(mainValues.getItemsArray(), 0,
                        mainValues.size(), ctx.getBrush(fillBrush));
            }
        }
    };

    public final ModifierAction<RenderSurface, RenderContext> topPass =
            new ModifierAction<RenderSurface, RenderContext>() {
        @Override public void apply(final RenderSurface on, final RenderContext ctx) {
            final PenStyle dropLine = host.getPrimaryPen();

            // Check, if the drop line could be rendered.
            if (hasValues(topValues, dropLine)) {
                on.strokePolygon(topValues.getItemsArray(), 0, topValues.size(),
                        ctx.getDefaultPen(dropLine));
            }
        }
    };

    public final ModifierAction<RenderSurface, RenderContext> btmPass =
            new ModifierAction<RenderSurface, RenderContext>() {
        @Override public void apply(final RenderSurface on, final RenderContext ctx) {
            final PenStyle selector = host.getSecondaryPen();

            // Check, if the secondary line could be rendered.
            if (hasValues(btmValues, selector)) {
                on.strokePolygon(btmValues.getItemsArray(), 0, btmValues.size(),
                        ctx.getDefaultPen(selector));
            }
        }
    };

    @Override
    public void drawLayer(final RenderSurface on,
                          final RenderContext ctx,
                          final LayerModifierGroup modifiers) {

        // Add the main render pass.
        if (host.isLabelVisible()) {
            final LayerModifierGroup.ModifierList group =
                    modifiers.getGroup(0);
            group.modifiers.add(mainPass);
        }

        // Add the top pass.
        if (host.isLogarithmic()) {
            final LayerModifierGroup.ModifierList group =
                    modifiers.getGroup(1);
            group.modifiers.add(topPass);
        }

        // Add the bottom pass.
        if (host.isHorizontal()) {
            final LayerModifierGroup.ModifierList group =
                    modifiers.getGroup(2);
            group.modifiers.add(btmPass);
        }
    }

    @Override
    public void releaseResources() {
        mainValues.disposeItems();

        topValues.disposeItems();
        btmValues.disposeItems();
    }

    @Override
    public void initialize(final ChartModel host) {}

    /* Rendering */

    @Override
    public void onRender() {
        // Nothing
    }

    /**
     * first is the extent for the column builder and second for the row builder. All three buffers
     * are cleared first, so a buffer whose flag turned off draws nothing.
     */
    public void buildValues(final RenderContext ctx, final int first, final int second) {
        final int idx, idy;
        final int max;

        // Reset, then remove any still existing values.
        this.mainValues.clear();

        this.topValues.clear();
        this.btmValues.clear();

        final ValueBuffer valid = host.getLegend().getValueBuffer();
        final SeriesFloatValues values = host.getTheme().floatValues;

        // Check, which of the value sets are populated.
        if (values.yValues.size() > 0) idx = 1; else idx = 0;
        if (values.xValues.size() > 0) idy = 1; else idy = 0;

        final BufferBuilder builder;

        // Pick the buffer builder and its extent.
        if (host.isHighlighted()) {
            builder = rowBuilder;
            max = second;
        }
        else {
            builder = columnBuilder;
            max = first;
        }

        if (host.isLabelVisible() && idx != 0) {
            // valid.valid sets whether the first stripe is filled or skipped.
            builder.buildFilled(mainValues, values.yValues, max, valid.valid, host);
        }

        if (host.isLogarithmic() && idy != 0) {
            builder.buildUnfilled(topValues, values.xValues, max);
        }

        if (host.isHorizontal() && idx != 0) {
            builder.buildUnfilled(btmValues, values.yValues, max);
        }
    }

    public static boolean hasValues(final FloatValues values, final Object drawable) {
        // The size check runs first. Drawing needs a non-empty buffer and k() to return true.
        return values.size() > 0 && (drawable instanceof Brush ? ((Brush) drawable).k() : ((PenStyle) drawable).k());
    }

    public static final BufferBuilder columnBuilder = new BufferBuilder() {
        @Override
        public void buildUnfilled(final FloatValues target, final FloatValues mark, final int max) {
            // Each mark becomes a horizontal segment from x = 0 to x = max at y = mark, four
            // floats per mark. Example: marks [10, 30] and max 200 give [0,10,200,10,
            // 0,30,200,30].
            final int limit = mark.size();

            final int oX = 0;
            int extra = 0;

            // Resize the target values, then get direct array access.
            target.setSize(limit * 4);

            final float[] tmp1 = target.getItemsArray();
            final float[] tmp2 = mark.getItemsArray();

            for (int i = 0; i < limit; i++) {
                // Take the current value.
                final float item = tmp2[i];

                // Produce the heading point.
                tmp1[extra + 0] = oX; tmp1[extra + 1] = item;

                // Produce the trailing point.
                tmp1[extra + 2] = max; tmp1[extra + 3] = item;

                // Increase the filling value.
                extra += 4;
            }
        }

        @Override
        public void buildFilled(final FloatValues target, final FloatValues mark,
                                final int max, boolean fill, final ChartModel host) {

            // Stripes alternate between filled and skipped at each mark. Stripe i runs from the
            // previous mark (or bA for the first one) up to mark i. Marks must be non-empty;
            // callers guard this with idx.
            final float lB = host.getLayoutHeight();
            final boolean flipped = host.isFlipped();
            final float bA;
            final float ceil;

            // Pick the start and end bounds of the filled stripes.
            if (host.isAutoRange() ^ flipped) {
                ceil = lB; bA = 0;
            } else {
                bA = lB; ceil = 0;
            }

            final float[] coords = new float[4];

            // The horizontal extent is the same for every stripe.
            coords[0] = 0; coords[2] = max;

            final int size = mark.size();

            for (int i = 0; i < size; i++) {
                if (fill) {
                    // The first stripe starts at the start bound.
                    coords[1] = (i == 0) ? bA : mark.get(i - 1);
                    coords[3] = mark.get(i);

                    // Add this set of coordinates to the target source.
                    target.add(coords);
                }

                fill = !fill;
            }

            // An odd stripe left open after the last mark runs to ceil. Example: marks [10, 30],
            // fill true, bA 0, ceil 100 give stripes 0 to 10 and 30 to 100.
            if (fill) {
                coords[1] = mark.get(size - 1);
                coords[3] = ceil;

                // Add this set of coordinates to the target source.
                target.add(coords);
            }
        }
    };

    /**
     * Same as columnBuilder with x and y swapped: marks set x, and segments and stripes span y
     * from 0 to max.
     */
    public static final BufferBuilder rowBuilder = new BufferBuilder() {
        @Override
        public void buildUnfilled(final FloatValues target, final FloatValues mark, final int max) {
            final int limit = mark.size();

            final int oY = 0;
            int extra = 0;

            // Resize the target values, then get direct array access.
            target.setSize(limit * 4);

            final float[] tmp1 = target.getItemsArray();
            final float[] tmp2 = mark.getItemsArray();

            for (int i = 0; i < limit; i++) {
                // Take the current value.
                final float item = tmp2[i];

                // Produce the heading point.
                tmp1[extra] = item; tmp1[extra + 1] = oY;

                // Produce the trailing point.
                tmp1[extra + 2] = item; tmp1[extra + 3] = max;

                // Increase the filling value.
                extra += 4;
            }
        }

        @Override
        public void buildFilled(final FloatValues target, final FloatValues mark,
                                final int max, boolean fill, final ChartModel host) {

            // The bounds are swapped relative to columnBuilder: here bA is the layout width when
            // the XOR is true.
            final float lB = host.getLayoutWidth();
            final boolean flipped = host.isFlipped();
            final float bA;
            final float ceil;

            // Pick the start and end bounds of the filled stripes.
            if (host.isAutoRange() ^ flipped) {
                bA = lB; ceil = 0;
            } else {
                ceil = lB; bA = 0;
            }

            final float[] coords = new float[4];

            // The vertical extent is the same for every stripe.
            coords[1] = 0; coords[3] = max;

            final int size = mark.size();

            for (int i = 0; i < size; i++) {
                if (fill) {
                    // The first stripe starts at the start bound.
                    coords[0] = (i == 0) ? bA : mark.get(i - 1);
                    coords[2] = mark.get(i);

                    // Add this set of coordinates to the target source.
                    target.add(coords);
                }

                fill = !fill;
            }

            if (fill) {
                coords[0] = mark.get(size - 1);
                coords[2] = ceil;

                // Add this set of coordinates to the target source.
                target.add(coords);
            }
        }
    };
}
