package hittest;

/**
 * The answer of a hit test on a series: whether the touch hit a point, which point (its index
 * in the render pass and in the data series) and whether the touch lay within the series' data.
 */
public class HitTestInfo {
    public boolean isHit;
    public boolean isWithinDataBounds;
    public int pointSeriesIndex = -1;
    public int dataSeriesIndex = -1;
    public float hitX;
    public float hitY;

    public void clear() {
        isHit = false;
        isWithinDataBounds = false;
        pointSeriesIndex = -1;
        dataSeriesIndex = -1;
        hitX = Float.NaN;
        hitY = Float.NaN;
    }
}
