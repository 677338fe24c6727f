package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import app.chart.surface2.ChartSurface;

import services.ServiceRegistry;
import services.SurfaceContext;

/**
 * The area of a chart surface the series are drawn on: the layout manager gives it the inner
 * rectangle left between the axes; touches are converted into its coordinates for hit tests.
 */
public class RenderableSeriesArea extends View implements ChartSurface {
    public final Rect layoutRect = new Rect();
    public final ServiceRegistry services = new ServiceRegistry();

    public RenderableSeriesArea(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SurfaceContext getServices() {
        return services;
    }

    @Override
    public void onViewAttached(View view) {
    }

    @Override
    public void onViewDetached(View view) {
    }

    @Override
    public void clear() {
        invalidate();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        layoutRect.set(left, top, right, bottom);
        layout(left, top, right, bottom);
    }

    @Override
    public int getLayoutWidth() {
        return layoutRect.width();
    }

    @Override
    public int getLayoutHeight() {
        return layoutRect.height();
    }

    @Override
    public Rect getLayoutRect() {
        return layoutRect;
    }
}
