/*
 * Creates an external OES texture and wraps it in a SurfaceTexture and a Surface of a given size,
 * so that content drawn into the Surface can be sampled by GL through the texture. Disposal uses
 * the same reference-count scheme as BitmapTexture. dispose does nothing while referenceCount is
 * above zero or after a first release. Otherwise it releases the Surface, then the SurfaceTexture,
 * and then deletes the GL texture.
 */
package render.gl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicInteger;

import observable.DisposableHolder;
import rendering.core.OffscreenTarget;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.*;

public final class SurfaceTextureHolder extends DisposableHolder implements OffscreenTarget {
	//region Fields

	public final int textureId;
	public final SurfaceTexture surfaceTexture;
	public final Surface surface;

	public final int width;
	public final int height;

	//endregion

	//region Image

	@Override
	public final int getWidth() {
		return width;
	}

	@Override
	public final int getHeight() {
		return height;
	}

	//endregion

	//region Initialization

	public SurfaceTextureHolder(int width, int height) {
		final int[] textureIds = new int[1];

		glGenTextures(1, textureIds, 0);

		// glGenTextures leaves 0 when no name was generated.
		if (textureIds[0] == 0) {
			throw new RuntimeException("Error loading texture.");
		}

		textureId = textureIds[0];
		this.width = width;
		this.height = height;

		// Bind to the texture in OpenGL
		glBindTexture(GL_TEXTURE_EXTERNAL_OES, textureId);

		// Set filtering
		glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
		glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_NEAREST);

		// Set wrapping mode
		glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
		glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

		this.surfaceTexture = new SurfaceTexture(textureId);
		// This sets the buffer size used when the producer gives none. The Surface built from this
		// SurfaceTexture is the drawing target.
		this.surfaceTexture.setDefaultBufferSize(width, height);
		this.surface = new Surface(surfaceTexture);
	}

	@Override
	public void dispose() {
		if (released) {
			return;
		}

		// A dispose call is ignored while any holder still counts this target.
		if (referenceCount.get() > 0) {
			return;
		}

		// The finally block marks the holder released even if a step throws, so a later dispose
		// returns at once.
		try {
			surface.release();
			surfaceTexture.release();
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
