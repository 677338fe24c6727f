/*
 * Contract for a drawable element that hit-tests points and handles presses and releases.
 */
package annotations;

import android.graphics.Canvas;

public interface Annotation {

	boolean contains(float x, float y);

	void draw(Canvas c);

	boolean press(float x, float y, AnnotationInteractionListener listener);

	void release();
}
