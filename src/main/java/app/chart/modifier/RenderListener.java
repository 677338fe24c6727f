/*
 * Callback with no arguments, called for a render event.
 */
package app.chart.modifier;

public interface RenderListener {
    void onRender();
}
