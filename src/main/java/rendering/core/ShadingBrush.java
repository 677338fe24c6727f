package rendering.core;

/**
 * Colour source used for fills; RenderContext hands one out for a Brush and a ShadingScope.
 */
public interface ShadingBrush extends ColorSource {
}
