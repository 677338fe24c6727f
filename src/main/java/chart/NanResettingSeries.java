/*
 * Adds two cached coordinates that start at zero; clear sets them to NaN.
 */
package chart;

public class NanResettingSeries extends ExtendedRenderableSeries {
    public float cachedX;
    public float cachedY;

    @Override
    public void clear() {
        super.clear();
        this.cachedY = Float.NaN;
        this.cachedX = Float.NaN;
    }
}
