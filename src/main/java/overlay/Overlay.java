package overlay;

import observable.Presentable;

/**
 * Something a series draws over itself after its render pass (AbstractRenderableSeries.drawOverlay),
 * attached and dismissed with the series.
 */
public interface Overlay extends Presentable {
    void draw();
}
