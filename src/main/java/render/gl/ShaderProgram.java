/*
 * Keeps a vertex and fragment shader source pair and turns them into a GL program on first use.
 * use links lazily and then makes the program current. release deletes both shaders and the
 * program and clears linked, so the next use builds them again. Subclasses extend link to look up
 * further names after calling super.link.
 */
package render.gl;

import static android.opengl.GLES20.*;

public class ShaderProgram {
    //region Fields

    public final String vertexSource;
    public final String fragmentSource;

    /**
     * link fills in these locations; a name missing from the shaders gives -1.
     */
    public int positionHandle;
    public int texCoordHandle;
    public int textureHandle;
    public int colorHandle;
    public int mvpMatrixHandle;

    public int vertexShader;
    public int fragmentShader;
    public int program;
    public boolean linked;

    //endregion

    //region Lifecycle

    public final void use() {
        // Linking waits for the first use, so construction needs no GL context but use does.
        if (!linked) {
            link();
        }
        glUseProgram(program);
    }

    public final void release() {
        // This does nothing if the program was never linked. After a release, the next use relinks
        // and gets fresh names.
        if (linked) {
            glDeleteShader(vertexShader);
            glDeleteShader(fragmentShader);
            glDeleteProgram(program);
            linked = false;
        }
    }

    public void link() {
        // Both shaders are created and attached before glLinkProgram, and the locations are read
        // only after linking, once they are valid.
        vertexShader = loadShader(GL_VERTEX_SHADER, vertexSource);
        fragmentShader = loadShader(GL_FRAGMENT_SHADER, fragmentSource);

        program = glCreateProgram();
        glAttachShader(program, vertexShader);
        glAttachShader(program, fragmentShader);
        glLinkProgram(program);

        positionHandle = glGetAttribLocation(program, "vPosition");
        texCoordHandle = glGetAttribLocation(program, "vTexCoord");
        textureHandle = glGetUniformLocation(program, "u_Texture");
        colorHandle = glGetUniformLocation(program, "vColor");
        mvpMatrixHandle = glGetUniformLocation(program, "uMVPMatrix");

        glGetUniformLocation(program, "vRadius");
        linked = true;
    }

    /**
     * Creates a shader of the given type, sets its source, compiles it and returns its GL name.
     */
    private static int loadShader(int type, String source) {
        final int shader = glCreateShader(type);
        glShaderSource(shader, source);
        glCompileShader(shader);
        return shader;
    }

    //endregion

    //region Constructors

    public ShaderProgram(String vertexSource, String fragmentSource) {
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;
    }

    //endregion
}
