/*
 * Base for render passes carrying width and height hints, where onRender disposes the instance
 * itself.
 */
package chart.axis;

import app.chart.modifier.RenderListener;
import observable.DisposableHolder;
import rendering.core.RenderPass;

public abstract class BaseSizedRenderer
        extends DisposableHolder
        implements RenderPass, RenderListener {

    public int widthHint;
    public int heightHint;

    @Override
    public void onRender() {
        dispose();
    }
}
