package rendering.core;

import observable.Measurable;
import observable.Refreshable;

/**
 * Measurable, refreshable host that takes a RenderPassSource to draw with and reports whether it
 * is ready.
 */
public interface RenderHost extends Measurable, Refreshable {
    void setRenderer(RenderPassSource ps );
    boolean isReady();
}
