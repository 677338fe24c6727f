package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Camera;
import androidx.camera.core.Preview;

/**
 * Stand-in for CameraX's preview view (androidx.camera, not served here): a plain frame that
 * records the camera its preview was bound to; no frames are drawn on this machine.
 */
public class PreviewView extends FrameLayout {
    private Camera camera;
    private final Preview.SurfaceProvider surfaceProvider = camera -> PreviewView.this.camera = camera;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** The camera whose preview this view shows, or null. */
    public Camera getCamera() {
        return camera;
    }
}
