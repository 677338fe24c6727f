package rendering.core;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.SparseArray;

import cache.ResourceKey;
import observable.Disposable;
import observable.DisposableHolder;

import java.util.HashMap;

/**
 * Base RenderContext that memoises pens and brushes in sparse arrays keyed by a combined int hash,
 * and owns the keyed resources. Subclasses supply createPen, createBrush and the remaining factory
 * methods. dispose releases the cached pens and brushes, the resources array and every keyed
 * resource.
 */
public abstract class RenderResourceCache extends DisposableHolder implements RenderContext {
    /**
     * The full 0..1 rectangle that createImage passes to createImageInRect.
     */
    public static RectF unitRect = new RectF(0, 0, 1, 1);
    public final SparseArray<Disposable> resources = new SparseArray<>();
    public final SparseArray<ShadingBrush> brushCache = new SparseArray<>();
    public final SparseArray<Pen> penCache = new SparseArray<>();
    public final HashMap<ResourceKey, Disposable> resourceMap = new HashMap<>();

    public abstract Pen createPen(PenStyle style, float width);
    public abstract ShadingBrush createBrush(Brush brush, ShadingScope scope, float opacity);

    @Override
    public void dispose() {
        disposeAll(resources);
        disposeAll(penCache);
        disposeAll(brushCache);
        for (Disposable disposable : resourceMap.values()) {
            disposeOne(disposable);
        }
        resourceMap.clear();
    }

    // -- RenderContext 구현 --

    @Override
    public final Pen getPen(PenStyle style, float opacity) {
        // The cache key is only this int, not an equals check. With opacity 0 the opacity term is
        // 0, so the key is style.hashCode() * 31.
        int hash = style.hashCode() * 31;
        hash = hash + (opacity != 0f ? Float.floatToIntBits(opacity) : 0);
        Pen pen = penCache.get(hash);
        if (pen == null) {
            pen = createPen(style, opacity);
            penCache.append(hash, pen);
        }

        return pen;
    }

    @Override
    public final Pen getDefaultPen(PenStyle style) {
        return getPen(style, 1);
    }

    @Override
    public final ShadingBrush getScopedBrush(Brush pBrush, ShadingScope scope, float opacity) {
        // The key is (brushHash * 31 + scopeHash) * 31 + opacity bits. For example, brush hash 1,
        // scope hash 2 and opacity 0 give (31 + 2) * 31 = 1023.
        int hash = pBrush.hashCode() * 31;
        hash = hash + scope.hashCode();
        hash = hash * 31 + (opacity != 0f ? Float.floatToIntBits(opacity) : 0);
        ShadingBrush shadingBrush = brushCache.get(hash);
        if (shadingBrush == null) {
            shadingBrush = createBrush(pBrush, scope, opacity);
            brushCache.append(hash, shadingBrush);
        }

        return shadingBrush;
    }

    @Override
    public final ShadingBrush getBrushForScope(Brush pBrush, ShadingScope scope) {
        return getScopedBrush(pBrush, scope, 1);
    }

    @Override
    public final ShadingBrush getBrush(Brush pBrush) {
        // The plain form defaults to PerPrimitive scope and full opacity, so it shares cache
        // entries with getScopedBrush(brush, PerPrimitive, 1).
        return getScopedBrush(pBrush, ShadingScope.PerPrimitive, 1);
    }

    @Override
    public final Image createImage(Bitmap pData) {
        return createImageInRect(pData, unitRect);
    }

    @Override
    public final void registerResource(ResourceKey key, Disposable resource) {
        // Replacing an entry disposes the previous resource, so each key owns at most one live
        // resource.
        Disposable oldValue = resourceMap.put(key, resource);
        if (oldValue != null) {
            oldValue.dispose();
        }
    }

    @Override
    public final void unregisterResource(ResourceKey key) {
        // An absent key removes nothing and disposes nothing.
        Disposable oldValue = resourceMap.remove(key);
        if (oldValue != null) {
            oldValue.dispose();
        }
    }

    @Override
    public final Disposable getResource(ResourceKey key) {
        return resourceMap.get(key);
    }
}
