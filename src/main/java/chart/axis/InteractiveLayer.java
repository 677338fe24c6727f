/*
 * Combines render-pass, presentation, render notification and disposal roles into one interactive
 * layer type with no extra members.
 */
package chart.axis;

import app.chart.modifier.RenderListener;
import observable.Disposable;
import observable.Presentable;
import rendering.core.RenderPass;

public interface InteractiveLayer extends RenderPass, Presentable, RenderListener, Disposable
{
}
