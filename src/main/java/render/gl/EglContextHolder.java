/*
 * Holds the EGL display, config and context for one renderer, together with the config spec,
 * cache, error handler and owner passed in at construction. This class never fills the three EGL
 * fields itself; they start null. terminate tears down the context first and then the display, and
 * it nulls each field so repeat calls skip work already done.
 */
package render.gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

import app.util.AppUtils;
import eglconfig.EglConfigSpec;
import glcache.GlCache;

public class EglContextHolder {

    public  final EglConfigSpec attributes;

    public  final GlCache      glCache;

    public  final AppUtils  errorHandler;

    public  final EglOwner  eglOwner;

    public  EGLDisplay display;

    public  EGLConfig config;

    public EGLContext eglContext;

    public void terminate() {
        if (eglContext != null) {
            final EGLDisplay eglDisplay = display;
            // The context is destroyed while its display is still initialised, which is why this
            // step comes before eglTerminate.
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            eglContext = null;
        }
        if (display != null) {
            EGL14.eglTerminate(display);
            display = null;
        }
        config = null;
    }

    //region Constructors

    public EglContextHolder(EglConfigSpec attributes, GlCache glCache, AppUtils errorHandler, EglOwner eglOwner) {
        this.attributes = attributes;
        this.glCache = glCache;
        this.errorHandler = errorHandler;
        this.eglOwner = eglOwner;
        display = null;
        config = null;
        eglContext = null;
    }

    //endregion

    //region Overrides

    @Override
    public void finalize() throws Throwable {
        try {
            // During garbage collection this calls terminate unless display holds EGL_NO_DISPLAY.
            // The finally block always chains to Object.finalize.
            if (display != EGL14.EGL_NO_DISPLAY) terminate();
        } finally {
            super.finalize();
        }
    }

    //endregion
}
