/*
 * Receives notice when an AnnotationHost is added or removed.
 */
package annotations;

public interface AnnotationSurfaceListener {

	void notifyAdded(AnnotationHost host);

	void notifyRemoved(AnnotationHost host);

}
