/*
 * Paints a prepared Path onto a Canvas, as StrokePainter does.
 */
package annotations;

import android.graphics.Canvas;
import android.graphics.Path;

public interface PathRenderer {
	void draw(Canvas canvas, Path path);
}
