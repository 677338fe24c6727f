/*
 * Its hitTest yields the DragHandle under a pointer, while containsPoint and draw both work from
 * an AnnotationCoordinates snapshot.
 */
package annotations;

import layout.BaseLayoutGroup;

/**
 * Draws an annotation and hit-tests it.
 */
public interface AnnotationController {


	DragHandle hitTest(float pointX, float pointY, AnnotationInteractionListener listener);

	boolean containsPoint(AnnotationCoordinates coordinates, PlotArea surface);

	void draw(AnnotationCoordinates coordinates, BaseLayoutGroup.LayoutParams canvas);

}
