/*
 * A shader program that multiplies a textured, colour-tinted fill by a mask read from a second
 * texture, u_CircleTexture. link extends the base link by looking up that sampler's location so
 * the mask can be bound to it.
 */
package render.gl;

import static android.opengl.GLES20.glGetUniformLocation;

public final class CircleShaderProgram extends ShaderProgram {
    //region Fields

    public int circleTextureHandle;

    //endregion

    //region Lifecycle

    @Override
    public void link() {
        super.link();

        // This must run after super.link, so that program holds the freshly linked program. The
        // location is -1 if the shaders lack the name.
        circleTextureHandle = glGetUniformLocation(program, "u_CircleTexture");
    }

    //endregion

    //region Constructors

    public CircleShaderProgram() {
        // The fragment stage copies the mask's red channel into all four components and then
        // multiplies by the main texel and vColor. For example, mask red 0.5 with an opaque white
        // texel and vColor (1,1,1,1) gives (0.5,0.5,0.5,0.5).
        super("" +
                        "uniform mat4 uMVPMatrix;" +
                        "attribute vec4 vPosition;" +
                        "attribute vec2 vTexCoord;" +
                        "varying vec2 v_TexCoordinate;" +
                        "void main() {" +
                        "gl_Position = uMVPMatrix * vPosition;" +
                        "gl_Position.y = -gl_Position.y;" +
                        "v_TexCoordinate = vTexCoord;" +
                        "}",

                "" +
                        "precision mediump float;" +

                        "uniform vec4 vColor;" +
                        "uniform vec4 vRadius;" +
                        "uniform sampler2D u_Texture;" +
                        "uniform sampler2D u_CircleTexture;" +
                        "varying vec2 v_TexCoordinate;" +

                        "void main() {" +
                            "gl_FragColor = texture2D(u_CircleTexture, v_TexCoordinate ).rrrr;" +

                            "gl_FragColor *= texture2D(u_Texture, v_TexCoordinate ) * vColor;" +
                        "}");
    }

    //endregion
}
