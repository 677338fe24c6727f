/*
 * Circle marker made of a filled disc and an anti-aliased outline, whose draw and hitTest both
 * treat the given position as the circle's centre.
 */
package annotations;

import android.graphics.Canvas;
import android.graphics.Paint;
import app.registration.vm.AppUtils;

public class CircleMarker implements MarkerShape {

	public final Paint strokePaint = new Paint();

	public final Paint fillPaint = new Paint();

	public final float radius;

	public CircleMarker(int strokeColor, float strokeWidth, int fillColor, float radius) {
		this.strokePaint.setColor(strokeColor);
		this.strokePaint.setStrokeWidth(strokeWidth);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Paint.Style.FILL);
		this.radius = radius;
	}

	@Override
	public void draw(Canvas canvas, float center, float y) {
		// The fill is drawn first so the outline is painted over the disc's edge.
		canvas.drawCircle(center, y, radius, fillPaint);
		canvas.drawCircle(center, y, radius, strokePaint);
	}

	@Override
	public boolean hitTest(float x, float y, float left, float top) {
		// The comparison is strict, so a pointer exactly one radius from the centre misses.
		return AppUtils.distance(left, top, x, y) < radius;
	}
}
