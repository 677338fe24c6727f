package rendering.core;

/**
 * A single drawing step run against a surface, with the context supplying pens, brushes and
 * images.
 */
public interface RenderPass {
    void execute(RenderSurface pSurface, RenderContext pContext);
}
