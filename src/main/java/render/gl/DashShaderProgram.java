/*
 * A fill shader program for dashed strokes. Colour comes from the fill texture tinted by vColor,
 * and alpha is cut by a dash pattern texture and a cross-section texture. link adds the
 * u_DashTexture location to the handles that FillShaderProgram and ShaderProgram already look up.
 */
package render.gl;

import static android.opengl.GLES20.glGetUniformLocation;

public final class DashShaderProgram extends FillShaderProgram {
    //region Fields

    public int dashTextureHandle;

    //endregion

    //region Lifecycle

    @Override
    public void link() {
        super.link();

        // This runs after super.link, which creates and links program.
        dashTextureHandle = glGetUniformLocation(program, "u_DashTexture");
    }

    //endregion

    //region Constructors

    public DashShaderProgram() {
        // Texture coordinate y runs along the stroke, and fract keeps only its fraction, so the
        // dash texture repeats every whole unit: y 2.25 samples it at 0.25. Texture coordinate x
        // samples u_Texture across the stroke. Both red values multiply into the tinted fill's
        // alpha.
        super("" +
                "uniform mat4 uMVPMatrix;" +
                "attribute vec4 vPosition;" +
                "attribute vec2 vTexCoord;" +
                "attribute vec2 vFillTexCoord;" +
                "varying vec2 v_TexCoordinate;" +
                "varying vec2 v_FillTexCoordinate;" +
                "void main() {" +
                "gl_Position = uMVPMatrix * vPosition;" +
                "gl_Position.y = -gl_Position.y;" +
                "v_TexCoordinate = vTexCoord;" +
                "v_FillTexCoordinate = vFillTexCoord;" +
                "}",

                "" +
                        "precision mediump float;" +
                        "uniform vec4 vColor;" +

                        "varying vec2 v_TexCoordinate;" +
                        "varying vec2 v_FillTexCoordinate;" +

                        "uniform sampler2D u_Texture;" +
                        "uniform sampler2D u_DashTexture;" +
                        "uniform sampler2D u_FillTexture;" +

                        "void main() {" +
                        "  vec4 vTexColor = texture2D(u_FillTexture, v_FillTexCoordinate) * vColor;" +
                        "  gl_FragColor = vTexColor;" +
                        "  gl_FragColor.a = vTexColor.a * texture2D( u_DashTexture, vec2(fract( v_TexCoordinate.y ), 0.0)).r * texture2D(u_Texture, vec2(v_TexCoordinate.x, 0.0)).r;" +
                        "}");
    }

    //endregion
}
