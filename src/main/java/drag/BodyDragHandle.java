package drag;

import annotations.BaseAnnotation;
import annotations.DragHandle;
import axis.AxisDirection;

/**
 * Drags a whole annotation (a touch on its body rather than on a grip): each drag moves it by the
 * delta, along the directions its drag directions allow. Written from its caller,
 * BaseAnnotation.AnnotationRenderer.hitTest.
 */
public class BodyDragHandle implements DragHandle {
    public final BaseAnnotation owner;

    public BodyDragHandle(Object owner) {
        this.owner = (BaseAnnotation) owner;
    }

    @Override
    public void begin(float eventX, float eventY) {
    }

    @Override
    public void end() {
    }

    @Override
    public void drag(float dx, float dy) {
        AxisDirection directions = owner.getDragDirections();
        if (directions == AxisDirection.XDirection) {
            dy = 0;
        } else if (directions == AxisDirection.YDirection) {
            dx = 0;
        }
        owner.moveBy(dx, dy);
    }
}
