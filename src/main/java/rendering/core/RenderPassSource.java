package rendering.core;

/**
 * The RenderPass subtype that RenderHost.setRenderer accepts; it adds no methods of its own.
 */
public interface RenderPassSource extends RenderPass {
}
