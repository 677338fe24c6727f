/*
 * A shader program that paints a solid uniform colour and uses only the red channel of its texture
 * as an alpha mask.
 */
package render.gl;

public final class ColorShaderProgram extends ShaderProgram {
	public ColorShaderProgram() {
		// RGB come straight from vColor, and alpha is vColor.a times the texel's red, so a red of
		// 0 gives a fully transparent fragment.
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
						"void main() { gl_FragColor = vColor; gl_FragColor.a = vColor.a * texture2D(u_Texture, v_TexCoordinate).r;}");
	}
}
