/*
 * Callback contract that takes a render context together with a RenderErrorReporter.
 */
package app.chart.modifier;

import rendering.core.RenderContext;

public interface ModifierCallback {
    void apply(RenderContext renderContext, RenderErrorReporter errorReporter);
}
