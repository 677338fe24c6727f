/*
 * Drag handle that moves one anchor of a BaseAnnotation. begin seeds a working point from the
 * annotation's coordinates, and each drag offsets that point, limited to the owner's allowed
 * direction, then writes it back as pixels while updates are suspended. end resets the point to
 * NaN, so every drag must follow a begin.
 */
package annotations;

import android.graphics.PointF;
import axis.AxisDirection;
import observable.UpdateSuspender;

public class PointDragHandler implements DragHandle {

  public final BaseAnnotation owner;
  public final int flags;

  public final PointF point = new PointF();

  public PointDragHandler(BaseAnnotation owner, int flags) {
    this.owner = owner;
    this.flags = flags;
  }

  @Override
  public void begin(float x, float y) {
    final BaseAnnotation owner = this.owner;
    final int flags = this.flags;
    final PointF point = this.point;
		// bit 0 takes y from the second point, bit 1 takes x from the second point
		final boolean yFromPoint1 = (flags & 1) == 0;
		final boolean xFromPoint1 = (flags & 2) == 0;
		AnnotationCoordinates coordinates = owner.coordinates;
		PointF yPoint = yFromPoint1 ? coordinates.point1 : coordinates.point2;
		PointF xPoint = xFromPoint1 ? coordinates.point1 : coordinates.point2;
		// Example: flags 2 with point1 (10,20) and point2 (90,60) seeds the point at (90,20).
		point.set(xPoint.x, yPoint.y);
  }

	@Override
	public void end() {
		point.set(Float.NaN, Float.NaN);
	}

	@Override
  public void drag(float dx, float dy) {
    AxisDirection controlled = owner.getDragDirections();
    // The disallowed component is zeroed, so XDirection turns a move of (5,7) into (5,0).
    if (controlled == AxisDirection.XDirection) {
      dy = 0;
    } else if (controlled == AxisDirection.YDirection) {
      dx = 0;
    }
    PointF point = this.point;
    point.offset(dx, dy);

    BaseAnnotation owner = this.owner;
    float eventX = point.x;
    float eventY = point.y;
    int flags = this.flags;

    // A non-editable owner still accumulates the offset in point, but nothing is written back.
    if (owner.getIsEditable()) {
      UpdateSuspender suspender = new UpdateSuspender(owner);
      try {
        // This requires the owner's renderer to be an AnnotationRenderer; any other type fails the
        // cast.
        BaseAnnotation.AnnotationRenderer ownerRenderer = (BaseAnnotation.AnnotationRenderer) owner.renderer;
        ownerRenderer.owner.setCoordinatesFromPixels(eventX, eventY, flags, ownerRenderer.owner.getXAxis(), ownerRenderer.owner.getYAxis());
      } finally {
        // Disposing in finally ends the suspension even if the coordinate write throws.
        suspender.dispose();
      }
    }
  }

}
