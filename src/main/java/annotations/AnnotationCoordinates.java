/*
 * Mutable geometry snapshot for one annotation: two anchor points, an integer offset and the
 * annotation surface's bounds, compared and hashed by all four values. clear restores the unset
 * state of NaN points and zeroed offset and bounds.
 */
package annotations;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import observable.Clearable;

public final class AnnotationCoordinates implements Clearable {

	/**
	 * First anchor; HorizontalSpanAnnotation takes the line's y from it, and PointDragHandler
	 * reads x or y from it depending on its flags.
	 */
	public final PointF point1 = new PointF();

	public final PointF point2 = new PointF();

	public final Point offset = new Point();

	/**
	 * SpanController.drawContent adds this rectangle's left and top to point1 when it places the
	 * grip.
	 */
	public final Rect annotationsSurfaceBounds = new Rect();

	@Override
	public void clear() {
		// NaN, not zero, marks a point as unset, since zero is a valid pixel position.
		point1.set(Float.NaN, Float.NaN);
		point2.set(Float.NaN, Float.NaN);
		offset.set(0, 0);
		annotationsSurfaceBounds.setEmpty();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || AnnotationCoordinates.class != o.getClass()) return false;

		AnnotationCoordinates that = (AnnotationCoordinates) o;

		if (!point1.equals(that.point1)) return false;
		if (!point2.equals(that.point2)) return false;
		if (!offset.equals(that.offset)) return false;
		return annotationsSurfaceBounds.equals(that.annotationsSurfaceBounds);

	}

	@Override
	public int hashCode() {
		int result = point1.hashCode();
		result = 31 * result + point2.hashCode();
		result = 31 * result + offset.hashCode();
		result = 31 * result + annotationsSurfaceBounds.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return new StringBuilder()
				.append("AnnotationCoordinates{")
				.append("pt1=").append(point1)
				.append(", pt2=").append(point2)
				.append(", offset=").append(offset)
				.append(", annotationsSurfaceBounds=").append(annotationsSurfaceBounds)
				.append('}')
				.toString();
	}

}
