/*
 * Combines layer drawing, presentation, render notifications and disposal into one layer type with
 * no members of its own.
 */
package chart.axis;

import app.chart.modifier.RenderListener;
import observable.Disposable;
import observable.Presentable;

public interface AnnotationLayer extends LayerRenderer, Presentable, RenderListener, Disposable
{

}
