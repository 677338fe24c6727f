/*
 * Uploads an Android Bitmap into a new GL 2D texture with nearest filtering and edge clamping, and
 * frees it through a reference count. Holders raise referenceCount, and dispose deletes the GL
 * texture only when that count is zero and the texture has not been released yet. The constructor
 * and dispose both issue GL calls, so they need a GL context current on the calling thread.
 */
package render.gl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.util.concurrent.atomic.AtomicInteger;

import observable.DisposableHolder;
import rendering.core.Image;

import static android.opengl.GLES20.*;

public final class BitmapTexture extends DisposableHolder implements Image {
	//region Fields

	public final int textureId;

	public final int width;
	public final int height;

	//endregion

	//region Image

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	//endregion

	//region Initialization

	public BitmapTexture(Bitmap bitmap) {
		final int[] textureIds = new int[1];

		glGenTextures(1, textureIds, 0);

		// glGenTextures leaves 0 in the array when no name was generated, because 0 is never a
		// valid texture name.
		if (textureIds[0] == 0) {
			throw new RuntimeException("Error loading texture.");
		}

		textureId = textureIds[0];
		width = bitmap.getWidth();
		height = bitmap.getHeight();

		// Bind to the texture in OpenGL
		glBindTexture(GL_TEXTURE_2D, textureId);

		// Set filtering
		glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
		glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);

		// Set wrapping mode
		glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
		glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

		// Copies the bitmap's pixels into mip level 0 of the bound texture. Only that level is
		// filled, and the GL_NEAREST min filter set above samples no mipmaps.
		GLUtils.texImage2D(GL_TEXTURE_2D, 0, GL_RGBA, bitmap, 0);
	}

	@Override
	public void dispose() {
		if (released) {
			return;
		}

		// A dispose call is ignored while any holder still counts this texture.
		if (referenceCount.get() > 0) {
			return;
		}

		// The finally block marks the texture released even if deletion throws, so a later dispose
		// returns early instead of deleting the name a second time.
		try {
			glDeleteTextures(1, new int[]{textureId}, 0);
		} finally {
			released = true;
		}
	}

	//endregion

	//region Fields

	public volatile boolean released = false;

	/**
	 * Counts current holders. dispose is skipped while the count is above zero.
	 */
	public AtomicInteger referenceCount = new AtomicInteger(0);

	//endregion
}
