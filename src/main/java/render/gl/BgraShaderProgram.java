/*
 * A shader program that draws a textured quad with its red and blue channels swapped and tinted by
 * a uniform colour; ShaderProgram handles compiling and linking.
 */
package render.gl;

public final class BgraShaderProgram extends ShaderProgram {
    //region Constructors

    public BgraShaderProgram() {
        // The vertex stage negates clip-space y after the MVP transform. The fragment stage
        // swizzles each texel with .bgra before multiplying by vColor, so a texel (1, 0, 0.5, 1)
        // becomes (0.5, 0, 1, 1).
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

                        "varying vec2 v_TexCoordinate;" +
                        "uniform sampler2D u_Texture;" +

                        "void main() {" +
                        "  gl_FragColor = texture2D(u_Texture, v_TexCoordinate).bgra * vColor;" +
                        "}");
    }

    //endregion
}
