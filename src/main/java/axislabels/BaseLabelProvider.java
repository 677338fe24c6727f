package axislabels;

import chart.axis.ChartBase;

import services.SurfaceContext;

/**
 * Label provider bound to one axis type: attaching it finds its axis among the services it is
 * given; dismissing drops the axis again.
 */
public abstract class BaseLabelProvider<T extends ChartBase> implements LabelProvider {
    public final Class<T> chartClass;
    public T chart;

    public BaseLabelProvider(Class<T> chartClass) {
        this.chartClass = chartClass;
    }

    @Override
    public boolean isShowing() {
        return chart != null;
    }

    @Override
    public void dismiss() {
        chart = null;
    }

    @Override
    public void setListener(SurfaceContext listener) {
        chart = listener != null ? listener.getService(chartClass) : null;
    }
}
