package renderdata;

/**
 * Render data of a column series: besides the points, the pixel width of one column and the
 * pixel line the columns stand on (the y axis' zero).
 */
public class ColumnRenderData extends XyRenderData {
    public float columnPixelWidth;
    public float zeroLineCoord;

    @Override
    public void resizeBuffers(int size) {
        super.resizeBuffers(size);
        zeroLineCoord = yAxis.toPixel(0.0);
    }
}
