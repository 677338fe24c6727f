/*
 * Drag handle for a span controller that moves the owning annotation by each drag's y offset and
 * ignores x. begin and end keep no state.
 */
package annotations;

public class VerticalDragHandle implements DragHandle {
    public final HorizontalSpanAnnotation.SpanController owner;

    public VerticalDragHandle(HorizontalSpanAnnotation.SpanController owner) {
        this.owner = owner;
    }

    @Override
    public void begin(float x, float y) {
    }

    @Override
    public void end() {
    }

    @Override
    public void drag(float dx, float dy) {
        HorizontalSpanAnnotation owner = this.owner.owner;
        owner.moveBy(0, dy);
    }
}
