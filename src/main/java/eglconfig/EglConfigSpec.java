package eglconfig;

/**
 * The EGL frame buffer configuration a chart's GL surface asks for: renderable type (4 is
 * EGL_OPENGL_ES2_BIT), bits per colour channel, depth and stencil bits.
 */
public class EglConfigSpec {
    public final int renderableType;
    public final int redSize;
    public final int greenSize;
    public final int blueSize;
    public final int alphaSize;
    public final int depthSize;
    public final int stencilSize;

    public EglConfigSpec(int renderableType, int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
        this.renderableType = renderableType;
        this.redSize = redSize;
        this.greenSize = greenSize;
        this.blueSize = blueSize;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
        this.stencilSize = stencilSize;
    }
}
