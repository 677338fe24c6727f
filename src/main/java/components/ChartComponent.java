package components;

import observable.Presentable;

import services.SurfaceContext;

/**
 * A part of a chart bound to one target of the chart (an axis, a series): attaching it finds the
 * target among the services it is given, update() recomputes what it holds for that target,
 * dismiss() drops the target.
 */
public abstract class ChartComponent<T> implements Presentable {
    public final Class<T> targetType;
    public T target;

    public ChartComponent(Class<T> targetType) {
        this.targetType = targetType;
    }

    public abstract void update();

    @Override
    public boolean isShowing() {
        return target != null;
    }

    @Override
    public void dismiss() {
        target = null;
    }

    @Override
    public void setListener(SurfaceContext listener) {
        target = listener != null ? listener.getService(targetType) : null;
    }
}
