/*
 * Combines render-pass, presentation, render notification and disposal roles into one hit-test
 * layer type.
 */
package chart.axis;

import app.chart.modifier.RenderListener;
import observable.Disposable;
import observable.Presentable;
import rendering.core.RenderPass;

public interface HitTestLayer extends RenderPass, Presentable, RenderListener, Disposable
{
}
