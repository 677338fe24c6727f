/*
 * Observer with a view that is told when annotations attach or detach and can request a redraw.
 */
package annotations;

import observable.HasView;
import observable.Observer;

public interface AnnotationInteractionListener extends Observer, HasView {

	void onAttach(Annotation annotation);

	void onDetach(Annotation annotation);

	void postInvalidate();

}
