/*
 * Anchored shape that hosts one arbitrary child view, either set directly or inflated from a
 * layout resource. Its controller treats the first anchor as inside only while it lies within the
 * plot area's width and height, edges included.
 */
package annotations;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import app.charts.CoordinateSystem;

public class AnnotationView extends AnchoredShape {

	public AnnotationView(final Context context) {
		super(context);
	}

	@Override
	public AnnotationController createController(CoordinateSystem coordinateSystem) {
		return new AnnotationHitTester(this, true);
	}

	public void setContentId(int layoutId) {
		// With a null root, the layout's root attributes produce no LayoutParams, so addView
		// applies the group's defaults.
		View v = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
		setContentView(v);
	}

	public void setContentView(View contentId) {
		// Clearing first keeps exactly one content child.
		removeAllViews();
		addView(contentId);
	}

	public static class AnnotationHitTester extends AnchoredShapeHandler<AnnotationView> {

		public AnnotationHitTester(AnnotationView owner, boolean horizontal) {
			super(owner, horizontal);
		}

		@Override
		public boolean containsPoint(AnnotationCoordinates coordinates, PlotArea surface) {
			PointF pt1 = coordinates.point1;
			float cx = pt1.x;
			float cy = pt1.y;
			// Example with width 400: x of 400 passes and 400.5 fails; point2 plays no part.
			return !(cx < 0 || cx > surface.getLayoutWidth() || cy < 0 || cy > surface.getLayoutHeight());
		}
	}

}
