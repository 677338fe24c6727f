package app.therapy.chart;

/**
 * Callback that receives a MaskFitView for the implementer to handle.
 */
public interface MaskFitViewCallback {
    void accept(MaskFitView maskFitView);
}
