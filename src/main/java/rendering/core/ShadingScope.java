package rendering.core;

/**
 * Scope passed when asking RenderContext for a brush. It is part of the brush cache key, and
 * getBrush uses PerPrimitive.
 */
public enum ShadingScope {
    PerScreen,
    PerPrimitive
}
