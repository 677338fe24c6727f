package base;

import annotations.AnnotationController;
import annotations.AnnotationCoordinates;
import annotations.BaseAnnotation;
import layout.BaseLayoutGroup;

/**
 * Base of an annotation's controller, bound to the annotation it draws (owner): drawing an
 * annotation is setting its layout params on its layer from the projected points
 * (updateLayoutParams, which each kind of annotation gives) and laying it out again. Written from
 * its subclasses (BaseAnnotation.AnnotationRenderer and the shapes' handlers).
 */
public abstract class ConnectionState<T extends BaseAnnotation> implements AnnotationController {
    public final T owner;

    public ConnectionState(T owner) {
        this.owner = owner;
    }

    public abstract void updateLayoutParams(AnnotationCoordinates coordinates, BaseLayoutGroup.LayoutParams layoutParams);

    @Override
    public void draw(AnnotationCoordinates coordinates, BaseLayoutGroup.LayoutParams layoutParams) {
        updateLayoutParams(coordinates, layoutParams);
        owner.setLayoutParams(layoutParams);
    }
}
