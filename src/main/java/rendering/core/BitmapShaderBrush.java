/*
 * Brush whose k always reports that it paints something visible. Its equals returns true for the
 * same instance and false for null or for any object of another class.
 */
package rendering.core;

import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;

public class BitmapShaderBrush extends Brush {
    @Override
    public void applyToPaint(Paint paint, float opacity, int dx, int dy, int canvasWidth, int canvasHeight) {
        new BitmapShader(null, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        throw null;
    }

    @Override
    public int getPrimaryColor() {
        throw null;
    }

    @Override
    public boolean k() {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means subclasses never compare equal to this class.
        if (obj == null || BitmapShaderBrush.class != obj.getClass()) {
            return false;
        }
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
