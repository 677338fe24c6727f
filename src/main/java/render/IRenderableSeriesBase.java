/*
 * Base contract for a series: listeners for suspension changes, plus flags for data validity and
 * for data or range suspension.
 */
package render;

import batch.BatchHost;

import observable.Presentable;

public interface IRenderableSeriesBase extends BatchHost, Presentable {
    void addSuspendedListener(IRenderableSeriesListener iRenderableSeriesListener);

    boolean isDataSeriesValid();

    boolean isDataSuspended();

    boolean isRangeSuspended();

    void removeSuspendedListener(IRenderableSeriesListener iRenderableSeriesListener);
}
