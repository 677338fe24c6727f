/*
 * Produces a pen for each integer key by building an EmptyPen from the key and the default pen's
 * anti-alias flag and stroke width, then asking the render context for the pen.
 */
package render;

import rendering.core.ColorSource;
import rendering.core.EmptyPen;
import rendering.core.Pen;
import rendering.core.RenderContext;

public final class XyDataCollection extends SeriesCollection {
    public final boolean ascending;
    public final RenderContext dataSource;
    public final float scale;

    public XyDataCollection(RenderContext dataSource, Pen defaultValue) {
        super(defaultValue);
        this.dataSource = dataSource;
        // Both values are copied once here as primitives, so later changes to the default pen do
        // not reach pens made afterwards.
        this.ascending = defaultValue.isAntiAliased();
        this.scale = defaultValue.getStrokeWidth();
    }

    @Override
    public ColorSource getValueAt(int x) {
        return this.dataSource.getDefaultPen(new EmptyPen(x, this.ascending, this.scale, null));
    }
}
