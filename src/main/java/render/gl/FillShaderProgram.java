/*
 * Base for shader programs that take a second texture coordinate and a fill texture. link adds the
 * locations of those two names to the base handles.
 */
package render.gl;

import static android.opengl.GLES20.glGetAttribLocation;
import static android.opengl.GLES20.glGetUniformLocation;

public abstract class FillShaderProgram extends ShaderProgram {
	//region Fields

	public int fillTexCoordHandle;
	public int fillTextureHandle;

	//endregion

	//region Lifecycle

	@Override
	public void link() {
		super.link();

		// These lookups come after super.link, so program is already linked. A result of -1 means
		// the name is absent from the shaders.
		fillTexCoordHandle = glGetAttribLocation(program, "vFillTexCoord");
		fillTextureHandle = glGetUniformLocation(program, "u_FillTexture");
	}

	//endregion

	//region Constructors
	public FillShaderProgram(String vertexSource, String fragmentSource) {
		super(vertexSource, fragmentSource);
	}

	//endregion
}
