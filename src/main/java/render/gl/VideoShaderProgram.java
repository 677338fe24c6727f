/*
 * Builds one of five shader programs chosen by the channels argument and reuses the base class for
 * compiling, linking and handle lookup.
 */
package render.gl;

/**
 * With channels 4, the vertex stage passes no texture coordinate; every other value uses the
 * textured vertex stage with v_TexCoordinate. Both variants negate clip-space y like the other
 * programs here.
 */
public final class VideoShaderProgram extends ShaderProgram {
    //region Constructors

    public VideoShaderProgram(int channels) {
        // Fragment stages by channels: 1 samples an external OES image, and its extension line
        // ends in a newline because a # directive must stand on its own line. 2 multiplies a 2D
        // texel by vColor. 3 keeps vColor's RGB and takes alpha from u_Texture's red, repeated
        // along y by fract. 4 outputs vColor alone. Any other value, such as 0, multiplies vColor
        // by the texel's red. With channels 4, vTexCoord is absent, so its handle lookup returns
        // -1.
        super(channels == 4
                        ? "" +
                        "uniform mat4 uMVPMatrix;" +
                        "attribute vec4 vPosition;" +
                        "void main() {" +
                        "  gl_Position = uMVPMatrix * vPosition;" +
                        "gl_Position.y = -gl_Position.y;" +
                        "}"
                        : "" +
                        "uniform mat4 uMVPMatrix;" +
                        "attribute vec4 vPosition;" +
                        "attribute vec2 vTexCoord;" +
                        "varying vec2 v_TexCoordinate;" +
                        "void main() {" +
                        "gl_Position = uMVPMatrix * vPosition;" +
                        "gl_Position.y = -gl_Position.y;" +
                        "v_TexCoordinate = vTexCoord;" +
                        "}",

                channels == 1
                ? "" +
                        "#extension GL_OES_EGL_image_external : require\n" +
                        "precision mediump float;" +
                        "uniform vec4 vColor;" +

                        "varying vec2 v_TexCoordinate;" +
                        "uniform samplerExternalOES u_Texture;" +

                        "void main() {" +
                        "  gl_FragColor = texture2D(u_Texture, v_TexCoordinate) * vColor;" +
                        "}"
                : channels == 2
                ? "" +
                        "precision mediump float;" +
                        "uniform vec4 vColor;" +

                        "varying vec2 v_TexCoordinate;" +
                        "uniform sampler2D u_Texture;" +

                        "void main() {" +
                        "  gl_FragColor = texture2D(u_Texture, v_TexCoordinate) * vColor;" +
                        "}"
                : channels == 3
                ? "" +
                        "precision mediump float;" +
                        "uniform vec4 vColor;" +

                        "varying vec2 v_TexCoordinate;" +
                        "uniform sampler2D u_Texture;" +

                        "void main() {" +
                        " gl_FragColor = vColor;" +
                        " gl_FragColor.a = vColor.a * texture2D(u_Texture, vec2(fract( v_TexCoordinate.y ), 0.0)).r;" +
                        "}"
                : channels == 4
                ? "" +
                        "precision mediump float;" +
                        "uniform vec4 vColor;" +

                        "void main() {" +
                        "  gl_FragColor = vColor;" +
                        "}"
                : "" +
                        "precision mediump float;" +
                        "uniform vec4 vColor;" +

                        "varying vec2 v_TexCoordinate;" +
                        "uniform sampler2D u_Texture;" +

                        "void main() {" +
                        "  gl_FragColor = texture2D(u_Texture, v_TexCoordinate).r * vColor;" +
                        "}");
    }

    //endregion
}
