/*
 * An EglConfigSpec preset that requests an OpenGL ES 2 renderable config with a fixed list of
 * sizes.
 */
package render.gl;

import android.opengl.EGL14;

import eglconfig.EglConfigSpec;

public class Rgba8888Config extends EglConfigSpec {
    //region Constructors

    public Rgba8888Config() {
        super(EGL14.EGL_OPENGL_ES2_BIT, 8, 8, 8, 8, 16, 0);
    }

    //endregion
}
