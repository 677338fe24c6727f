/*
 * Declares the single call that draws a layer modifier group onto a target surface using a render
 * context.
 */
package chart.axis;

import app.chart.modifier.LayerModifierGroup;
import rendering.core.RenderContext;
import rendering.core.RenderSurface;

public interface LayerRenderer
{
	void drawLayer(RenderSurface target, RenderContext context, LayerModifierGroup layer);
}
