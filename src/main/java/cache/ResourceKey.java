package cache;

import observable.Disposable;

import rendering.core.RenderContext;
import rendering.core.Sized;

/**
 * The key a chart part keeps its cached render targets under in a render context (one key per
 * part, compared by identity).
 */
public final class ResourceKey {

    /**
     * What the context holds under key when it is of the type and has the given size; null
     * otherwise (the caller then creates a target and registers it under the key, which disposes
     * the old one).
     */
    public static <T extends Sized> T lookup(RenderContext renderContext, ResourceKey key, int width, int height, Class<T> type) {
        Disposable resource = renderContext.getResource(key);
        if (type.isInstance(resource)) {
            T sized = type.cast(resource);
            if (sized.getWidth() == width && sized.getHeight() == height) {
                return sized;
            }
        }
        return null;
    }
}
