/*
 * A shading brush that holds a BitmapTexture, a ShadingScope and an alpha value, and keeps the
 * texture alive through its reference count until the brush is disposed.
 */
package render.gl;

import observable.DisposableHolder;
import rendering.core.ShadingBrush;
import rendering.core.ShadingScope;

public final class TextureBrush extends DisposableHolder implements ShadingBrush {
	public final BitmapTexture texture;
	public final ShadingScope source;
	public final float alpha;

	public TextureBrush(BitmapTexture texture, ShadingScope source, float alpha) {
		this.texture = texture;
		// Counting the texture here means its own dispose is ignored while this brush holds it.
		texture.referenceCount.incrementAndGet();

		this.source = source;
		this.alpha = alpha;
	}

	@Override
	public void dispose() {
		// The brush releases its count first, so the dispose that follows deletes the texture only
		// when no other holder remains.
		texture.referenceCount.decrementAndGet();
		texture.dispose();
	}

	@Override
	public final int getColorCount() {
		throw new UnsupportedOperationException("TextureBrush doesn't have color code");
	}
}
