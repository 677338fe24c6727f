/*
 * Wraps the EGL window surface created for a SurfaceTexture, using the display and config of the
 * given EglContextHolder, which must already be set when the constructor runs. eglSurface starts
 * as EGL_NO_SURFACE so that createSurface can tell whether a surface already exists.
 */
package render.gl;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import app.ble.command.CommonUtilsKt;

public final class EglWindowSurface {
    //region Fields

    public final EglContextHolder context;
    public EGLSurface eglSurface;

    //endregion

    //region Initialization

    public EglWindowSurface(EglContextHolder context, SurfaceTexture texture) {
        this.eglSurface = EGL14.EGL_NO_SURFACE;
        this.context = context;
        createSurface(texture);
    }

    public final void createSurface(Object surface) {
        // A second createSurface call on the same instance throws, so each instance holds at most
        // one surface.
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }

        final EGLDisplay display = context.display;
        final EGLConfig config = context.config;

        // The attribute list holds only the EGL_NONE terminator, so no surface attributes are
        // requested.
        final EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, new int[]{EGL14.EGL_NONE}, 0);
        CommonUtilsKt.checkEglError("eglCreateWindowSurface");

        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        this.eglSurface = eglSurface;

        // The result is stored before this check, so a failed call leaves eglSurface at
        // EGL_NO_SURFACE and a later createSurface is still allowed.
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("eglCreateWindowSurface");
        }
    }

    //endregion
}
