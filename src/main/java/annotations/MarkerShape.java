/*
 * Small shape drawn at a position and hit-tested against that same position.
 */
package annotations;

import android.graphics.Canvas;

public interface MarkerShape {

	void draw(Canvas canvas, float left, float top);

	boolean hitTest(float x, float y, float left, float top);

}
