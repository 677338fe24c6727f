/*
 * Turns core brush and pen style descriptions into the Canvas-backed drawables that
 * CanvasRenderContext casts to, and creates BitmapImage instances for offscreen targets and bitmap
 * regions. Each create method checks the style's type in a fixed order, and the first match wins.
 * A style matching none of the branches throws: IllegalArgumentException for brushes and
 * UnsupportedOperationException for pens.
 */
package app.chart.render;

import android.graphics.Bitmap;
import android.graphics.RectF;

import rendering.core.BitmapShaderBrush;
import rendering.core.Brush;
import rendering.core.EmptyPen;
import rendering.core.GradientBrush;
import rendering.core.Image;
import rendering.core.OffscreenTarget;
import rendering.core.OutlinePen;
import rendering.core.SolidPenStyle;
import rendering.core.Pen;
import rendering.core.PathBrush;
import rendering.core.PenStyle;
import rendering.core.RenderResourceCache;
import rendering.core.ShadingBrush;
import rendering.core.ShadingScope;
import rendering.core.ShadowPen;
import rendering.core.SolidBrush;

public final class RenderContextFactory extends RenderResourceCache {

    @Override
    public ShadingBrush createBrush(Brush style, ShadingScope coordinateMode, float opacity) {
        if (style instanceof SolidBrush) {
            SolidBrush brush = (SolidBrush) style;
            return new SolidBrushDrawable(brush, opacity, coordinateMode);
        }

        if (style instanceof GradientBrush) {
            GradientBrush brush = (GradientBrush) style;
            // The index 0 tells BrushFillDrawable that the brush is a GradientBrush, which
            // getColorCount depends on.
            return new BrushFillDrawable(brush, opacity, coordinateMode, 0);
        }

        if (style instanceof PathBrush) {
            PathBrush brush = (PathBrush) style;
            return new BrushPathDrawable(brush, opacity, coordinateMode);
        }

        if (style instanceof BitmapShaderBrush) {
            BitmapShaderBrush brush = (BitmapShaderBrush) style;
            // The index 1 marks a bitmap shader brush, for which getColorCount throws.
            return new BrushFillDrawable(brush, opacity, coordinateMode, 1);
        }

        throw new IllegalArgumentException("Unsupported brush style");
    }

    @Override
    public OffscreenTarget createOffscreen(int width, int height) {
        // The new bitmap is empty ARGB at the requested size.
        return new BitmapImage(width, height);
    }

    @Override
    public Pen createPen(PenStyle style, float strokeWidth) {
        if (style instanceof EmptyPen) {
            EmptyPen pen = (EmptyPen) style;
            return new NoOpPenDrawable(pen, strokeWidth);
        }

        if (style instanceof OutlinePen) {
            OutlinePen pen = (OutlinePen) style;
            return new PenLineDrawable(pen, strokeWidth);
        }

        if (style instanceof SolidPenStyle) {
            SolidPenStyle pen = (SolidPenStyle) style;
            return new PenOutlineDrawable(pen, strokeWidth);
        }

        if (style instanceof ShadowPen) {
            ShadowPen pen = (ShadowPen) style;
            return new PatternPenDrawable(pen, strokeWidth);
        }

        throw new UnsupportedOperationException("Unsupported pen style");
    }

    @Override
    public Image createImageInRect(Bitmap bitmap, RectF bounds) {
        // The bounds are fractions of the bitmap's size, not pixels.
        return new BitmapImage(bitmap, bounds);
    }
}
