package render.gl;

import eglconfig.EglConfigSpec;

/**
 * Fixed config spec: every instance passes the same arguments to EglConfigSpec.
 */
public class Rgba8888Config extends EglConfigSpec {
    //region Constructors

    public Rgba8888Config() {
        super(4, 8, 8, 8, 8, 16, 0);
    }

    //endregion
}
