/*
 * Routes item attach and detach to the surface's layout manager instead of to the items
 * themselves. The manager is fetched from the host, which must be a ChartLayoutSurface, only for
 * the span of a replaceItems or onCollectionChanged call, and it is cleared afterwards. Calling a
 * hook outside those two methods therefore meets a null handler. Items must be ChartModel
 * instances and the manager must be a DefaultChartLayoutManager.
 */
package batch;

import chartlayout.ChartLayoutManager;
import chartlayout.DefaultChartLayoutManager;

import chart.axis.ChartModel;

import observable.Presentable;

import collection.CollectionChanges;
import collection.ObservableCollection;

import services.SurfaceContext;

import app.chart.surface2.ChartLayoutSurface;

public class LayoutChildBatch extends ChildBatch {
    /**
     * Passed through unchanged as the second argument of every addSeries call.
     */
    public final boolean forceRefresh;
    public ChartLayoutManager handler;

    public LayoutChildBatch(BatchHost host, int layer, boolean forceRefresh) {
        super(host, layer);
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void attachItem(Object o, SurfaceContext context) {
        ChartModel item = (ChartModel) o;
        ((DefaultChartLayoutManager) this.handler).addSeries(item, this.forceRefresh);
    }

    @Override
    public void attach(Presentable item, SurfaceContext context) {
        ((DefaultChartLayoutManager) this.handler).addSeries((ChartModel) item, this.forceRefresh);
    }

    @Override
    public void detachItem(Object o) {
        ChartModel item = (ChartModel) o;
        ((DefaultChartLayoutManager) this.handler).removeSeries(item);
    }

    @Override
    public void detach(Presentable item) {
        ((DefaultChartLayoutManager) this.handler).removeSeries((ChartModel) item);
    }

    @Override
    public void replaceItems(ObservableCollection oldItems, ObservableCollection newItems) {
        this.handler = ((ChartLayoutSurface) host).getLayoutManager();
        super.replaceItems(oldItems, newItems);
        this.handler = null;
    }

    @Override
    public void onCollectionChanged(ObservableCollection collection, CollectionChanges changedItems) {
        this.handler = ((ChartLayoutSurface) host).getLayoutManager();
        super.onCollectionChanged(collection, changedItems);
        this.handler = null;
    }

}
