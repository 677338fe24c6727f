/*
 * Supplies a brush for each integer key by wrapping the key in a SolidBrush and letting the render
 * context produce the brush.
 */
package render;

import rendering.core.ColorSource;
import rendering.core.RenderContext;
import rendering.core.ShadingBrush;
import rendering.core.SolidBrush;

public final class IndexedPointSeriesCollection extends SeriesCollection {
    public final RenderContext dataSource;

    public IndexedPointSeriesCollection(RenderContext dataSource, ShadingBrush defaultValue) {
        super(defaultValue);
        this.dataSource = dataSource;
    }

    /**
     * Creates a new SolidBrush on every call; the result is not stored in entries.
     */
    @Override
    public ColorSource getValueAt(int x) {
        return this.dataSource.getBrush(new SolidBrush(x));
    }
}
