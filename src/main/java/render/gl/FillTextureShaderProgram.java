/*
 * A fill shader program that draws the fill texture tinted by vColor and masks it with the red
 * channel of u_Texture.
 */
package render.gl;

public final class FillTextureShaderProgram extends FillShaderProgram {
	//region Constructors

	public FillTextureShaderProgram() {
		// Each texture has its own coordinate: vFillTexCoord samples the fill and vTexCoord
		// samples the mask. Fill alpha 0.8 times mask red 0.5 gives alpha 0.4, while RGB stay as
		// the tinted fill.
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
						"  gl_FragColor.a = vTexColor.a * texture2D(u_Texture, v_TexCoordinate).r;" +
						"}");
	}

	//endregion
}
