package hittest;

import components.ChartComponent;

import render.AbstractRenderableSeries;
import render.IRenderableSeries;

import styles.PaletteProvider;

import renderdata.XyRenderData;

/**
 * For a touch outside the series' data: the first or last point, whichever side the touch lies
 * on, counts as hit.
 */
public class NearestPointProvider extends ChartComponent<IRenderableSeries> implements PaletteProvider {
    public XyRenderData renderData;

    public NearestPointProvider() {
        super(IRenderableSeries.class);
    }

    /** The series' render data is read from the series it is attached to. */
    @Override
    public void update() {
        renderData = target instanceof AbstractRenderableSeries && ((AbstractRenderableSeries) target).renderSurface instanceof XyRenderData
                ? (XyRenderData) ((AbstractRenderableSeries) target).renderSurface : null;
    }

    public void findNearestPoint(HitTestInfo info) {
        update();
        XyRenderData data = renderData;
        if (data == null || data.xCoords.size() == 0 || Float.isNaN(info.hitX)) {
            return;
        }
        int last = data.xCoords.size() - 1;
        int index = Math.abs(data.xCoords.get(0) - info.hitX) <= Math.abs(data.xCoords.get(last) - info.hitX) ? 0 : last;
        info.pointSeriesIndex = index;
        info.dataSeriesIndex = index < data.indexValues.size() ? data.indexValues.get(index) : index;
        info.isHit = true;
    }
}
