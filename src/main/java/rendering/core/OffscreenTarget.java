/*
 * Sized, disposable drawing target that RenderContext.createOffscreen returns and
 * RenderSurface.renderTo draws into.
 */
package rendering.core;

public interface OffscreenTarget extends Sized {
}
