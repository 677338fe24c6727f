/*
 * A fill shader program that colours with the fill texture tinted by vColor and cuts its alpha by
 * a pattern in u_Texture repeated along the texture coordinate's y axis.
 */
package render.gl;

public final class FillAlphaShaderProgram extends FillShaderProgram {
	//region Constructors

	public FillAlphaShaderProgram() {
		// fract keeps only the fractional part of y, so y values 1.75 and 0.75 both sample
		// u_Texture at (0.75, 0). Its red channel scales alpha, and x is ignored.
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
						"uniform sampler2D u_FillTexture;" +

						"void main() {" +
						"  vec4 vTexColor = texture2D(u_FillTexture, v_FillTexCoordinate) * vColor;" +
						"  gl_FragColor = vTexColor;" +
						"  gl_FragColor.a = vTexColor.a * texture2D(u_Texture, vec2(fract( v_TexCoordinate.y ), 0.0)).r;" +
						"}");
	}

	//endregion
}
