/*
 * Callbacks for a drag's start, each movement delta and its end, each given the AnnotationHost.
 */
package annotations;

public interface PointDragListener {
   void onMove(AnnotationHost servicesProvider, float deltaX, float deltaY);

   void onStart(AnnotationHost servicesProvider);

   void onEnd(AnnotationHost servicesProvider);

}
