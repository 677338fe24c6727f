package rendering.core;

import android.graphics.Bitmap;
import android.graphics.RectF;

import cache.ResourceKey;
import observable.Disposable;

/**
 * Supplies what a render pass draws with: offscreen targets, pens, brushes and images. It also
 * holds a keyed store of disposable resources, and the whole context is disposable.
 */
public interface RenderContext extends Disposable {
    OffscreenTarget createOffscreen(int width, int height);
    Pen getPen(PenStyle style, float opacity);
    Pen getDefaultPen(PenStyle style);
    ShadingBrush getScopedBrush(Brush pBrush, ShadingScope scope, float opacity);
    ShadingBrush getBrushForScope(Brush pBrush, ShadingScope shadingScope);
    ShadingBrush getBrush(Brush pBrush);
    Image createImage(Bitmap pData);
    Image createImageInRect(Bitmap pBitmap, RectF dstRect);
    void registerResource(ResourceKey key, Disposable resource);
    void unregisterResource(ResourceKey key);
    Disposable getResource(ResourceKey key);
}
