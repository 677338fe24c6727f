/*
 * Callback that receives the series whose flags changed.
 */
package render;

public interface IRenderableSeriesListener {
    void onSeriesChanged(IRenderableSeriesBase iRenderableSeriesBase);
}
