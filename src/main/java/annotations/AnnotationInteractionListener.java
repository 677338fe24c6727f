package annotations;

import observable.Observer;

/**
 * Observer told when an annotation is attached or detached.
 */
public interface AnnotationInteractionListener extends Observer {

	void onAttach(Annotation2 annotation);

	void onDetach(Annotation2 annotation);

}
