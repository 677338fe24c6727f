/*
 * Contract for drawing series geometry. Each draw method takes point coordinates as FloatValues
 * together with a brush, a series collection or a palette, and passes them with one or two
 * VertexWriter batches. The band methods take two batches, one per brush or collection, while
 * drawSingle and drawOutline take one. drawWith links a render surface to a series.
 */
package render;

import chart.RenderableSeries;

import com.ixvevio.core.model.FloatValues;

import observable.Disposable;

import overlay.Palette;
import overlay.Style;

import rendering.core.ColorSource;
import rendering.core.RenderSurface;
import rendering.core.VertexWriter;

public interface ISeriesRenderer extends Disposable {
    void drawBand(VertexWriter xBatch, SeriesCollection fill, VertexWriter yBatch, SeriesCollection stroke, FloatValues pointsX, FloatValues pointsY, Palette factory, Style style, float antiAlias, float scale);

    void reset();

    void drawSingle(VertexWriter batch, ColorSource brush, FloatValues pointsX, FloatValues pointsY, float antiAlias);

    void drawWith(RenderSurface surface, RenderableSeries series);

    void drawOutline(VertexWriter batch, SeriesCollection brush, FloatValues pointsX, FloatValues pointsY, Palette factory, float scale);

    void drawBandPair(VertexWriter xBatch, ColorSource fillBrush, VertexWriter yBatch, ColorSource strokeBrush, FloatValues pointsX, FloatValues pointsY, float antiAlias, float scale);
}
