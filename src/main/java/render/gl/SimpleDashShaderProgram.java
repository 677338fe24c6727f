/*
 * A dash shader program with a solid uniform colour and no fill texture, unlike DashShaderProgram.
 * Alpha comes from a dash texture repeated along the stroke and a cross-section texture across it.
 * link adds the u_DashTexture location to the base handles.
 */
package render.gl;

import static android.opengl.GLES20.glGetUniformLocation;

public final class SimpleDashShaderProgram extends ShaderProgram {
    //region Fields

    public int dashTextureHandle;

    //endregion

    //region Lifecycle

    @Override
    public void link() {
        super.link();

        // This runs after super.link so that program is linked.
        dashTextureHandle = glGetUniformLocation(program, "u_DashTexture");
    }

    //endregion

    //region Constructors

    public SimpleDashShaderProgram() {
        // For coordinate (0.3, 4.6), the dash texture is sampled at (0.6, 0) and u_Texture at
        // (0.3, 0). Alpha is vColor.a times both red values, for example 1 × 1 × 0.5 = 0.5.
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
                        "uniform sampler2D u_DashTexture;" +

                        "void main() { gl_FragColor = vColor; gl_FragColor.a = vColor.a * texture2D( u_DashTexture, vec2(fract( v_TexCoordinate.y ), 0.0)).r * texture2D(u_Texture, vec2(v_TexCoordinate.x, 0.0)).r;}");
    }

    //endregion
}
