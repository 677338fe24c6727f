package annotations;

import shapes.ShapeContext;

/**
 * Draws an annotation and hit-tests it.
 */
public interface AnnotationController {


	/**
	 * Creates the handle for a drag starting at this point.
	 */
	DragHandle createDragHandle(float pointX, float pointY, AnnotationInteractionListener listener);

	/**
	 * Hit test against layout coordinates and the surface size.
	 */
	boolean containsPoint(AnnotationCoordinates coordinates, PlotArea surface);

	void draw(AnnotationCoordinates coordinates, ShapeContext.DrawContext canvas);

}
