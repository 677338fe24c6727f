/*
 * Bridges a TextureView's surface lifecycle to a render thread and paces it with Choreographer
 * frame callbacks. When the surface appears, it records the size, starts a new c_2 for that
 * surface and begins frame callbacks. Each frame may send message 0 with the current width and
 * height through the Handler read from t. On destruction it sends message 1 and drops the thread.
 * renderThread is read and replaced only under lock.
 */
package render.gl;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Choreographer;
import android.view.TextureView;

import com.ixvevio.drawing.opengl.c_2;

public final class RenderSurfaceListener implements TextureView.SurfaceTextureListener, Choreographer.FrameCallback {
    //region Fields

    public final SurfaceRenderer renderer;

    /**
     * Guards every read and write of renderThread in this class.
     */
    public final Object lock = new Object();

    public c_2 renderThread;

    public int surfaceWidth;
    public int surfaceHeight;

    public volatile boolean frameReady;

    //endregion

    //region TextureView.SurfaceTextureListener

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The size fields are written before start(), so the started thread sees them.
        surfaceWidth = width;
        surfaceHeight = height;
        frameReady = true;

        synchronized (lock) {
            renderThread = new c_2(this, surfaceTexture);
            renderThread.start();
        }

        // Starts the per-frame loop. doFrame re-posts itself until onSurfaceTextureDestroyed
        // removes it.
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        frameReady = true;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Removing the callback first means no further doFrame runs once teardown begins.
        Choreographer.getInstance().removeFrameCallback(this);

        synchronized (lock) {
            // The Handler may be null; in that case no message is sent and the thread is only
            // dropped.
            final Handler renderThreadHandler = renderThread.t;
            if (renderThreadHandler != null) {
                renderThreadHandler.sendMessage(renderThreadHandler.obtainMessage(1));
            }
            renderThread = null;
            // Returning false tells TextureView that the SurfaceTexture will be released
            // elsewhere, so the view does not release it.
            return false;
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // nop
    }

    //endregion

    //region Choreographer.FrameCallback

    @Override
    public void doFrame(long frameTimeNanos) {
        synchronized (lock) {
            c_2 surfaceRenderThread = renderThread;
            if (surfaceRenderThread != null) {
                int width = surfaceWidth;
                int height = surfaceHeight;
                // A message is sent only when the flag is set and a Handler exists. The flag is
                // cleared right after sending, so each set yields at most one message.
                if (surfaceRenderThread.b.frameReady) {
                    Handler renderThreadHandler = surfaceRenderThread.t;
                    if (renderThreadHandler != null) {
                        // obtainMessage(0, width, height) carries the sizes in arg1 and arg2.
                        renderThreadHandler.sendMessage(renderThreadHandler.obtainMessage(0, width, height));
                        surfaceRenderThread.b.frameReady = false;
                    }
                }
            }
        }

        // The callback is re-posted every frame even when nothing was sent, so the flag is checked
        // again on the next frame.
        Choreographer.getInstance().postFrameCallback(this);
    }

    //endregion

    //region Constructors

    public RenderSurfaceListener(SurfaceRenderer renderer) {
        this.renderer = renderer;
    }

    //endregion
}
