/*
 * Declares a host that can clear itself and add or remove callbacks holding renderable series for
 * annotation events.
 */
package app.chart.surface2;

import holders.ValueHolder;
import render.IRenderableSeriesBase;

public interface AnnotationHost {
    void clear();

    void addAnnotationListener(ValueHolder<? extends IRenderableSeriesBase> callback);

    void removeAnnotationListener(ValueHolder<? extends IRenderableSeriesBase> callback);
}
