/*
 * Horizontal line annotation whose x extent comes from a gravity value. computeBounds levels the
 * line at the first anchor's y and sets both x ends from the masked gravity. drawLine then shrinks
 * the line by the widest Left and Right labels. SpanController switches on the same gravity to
 * choose between a single grip and the inherited handles.
 */
package annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.Gravity;
import app.charts.CoordinateSystem;
import chart.axis.ChartModel;
import coords.AxisMapper;
import observable.IntValue;

public class HorizontalSpanAnnotation extends LabelledAxisShape {

	/**
	 * Widest measured Left and Right label widths. Both are reset and recomputed on every drawLine
	 * call and then taken off the line's ends.
	 */
	public int leftWidth;
	public int rightWidth;

	/** Only supports Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL and Gravity.FILL_HORIZONTAL */
	public final IntValue gravity = new IntValue(Gravity.FILL_HORIZONTAL);

	public final int getHorizontalGravity() {
		return gravity.value;
	}

	/**
	 * Masking drops vertical bits, so Gravity.LEFT | Gravity.TOP still matches the LEFT cases.
	 */
	private int getHorizontalGravityMasked() {
		return getHorizontalGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
	}

	/**
	 * Any int is stored here. An unsupported horizontal part fails only when computeBounds runs:
	 * Gravity.TOP alone masks to 0 and throws there, while the default label placement falls back
	 * to Top.
	 */
	public final void setHorizontalGravity(int horizontalGravity) {
		this.gravity.setValueNotifying(horizontalGravity);
	}

	public HorizontalSpanAnnotation(Context context) {
		super(context);
	}

	@Override
	public AnnotationController createController(CoordinateSystem coordinateSystem) {
		return new SpanController(this, true);
	}

	@Override
	public void computeBounds(AnnotationCoordinates target, PlotArea surface, AxisMapper xMapper, AxisMapper yMapper) {
		super.computeBounds(target, surface, xMapper, yMapper);
		target.point2.y = target.point1.y;
		float x1, x2;
		// Example with layout width 500 and point1.x 120: LEFT gives 120 to 0, RIGHT gives 120 to
		// 500, FILL gives 0 to 500, and CENTER keeps both x values that super computed. LEFT
		// leaves x1 greater than x2, which drawLine's else branch handles.
		switch (getHorizontalGravityMasked()) {
			case Gravity.LEFT:
				x1 = target.point1.x;
				x2 = 0;
				break;
			case Gravity.RIGHT:
				x1 = target.point1.x;
				x2 = surface.getLayoutWidth();
				break;
			case Gravity.CENTER_HORIZONTAL:
				x1 = target.point1.x;
				x2 = target.point2.x;
				break;
			case Gravity.FILL_HORIZONTAL:
				x1 = 0;
				x2 = surface.getLayoutWidth();
				break;
			default:
				throw new UnsupportedOperationException("The only supported gravity is Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL and Gravity.FILL_HORIZONTAL");
		}
		target.point1.x = x1;
		target.point2.x = x2;
	}

	@Override
	public LabelPlacement getDefaultLabelPlacement() {
		// Unlike computeBounds, an unsupported gravity falls back to Top here rather than
		// throwing.
		switch (getHorizontalGravityMasked()) {
			case Gravity.LEFT:
				return LabelPlacement.TopLeft;
			case Gravity.CENTER_HORIZONTAL:
				return LabelPlacement.Top;
			case Gravity.RIGHT:
				return LabelPlacement.TopRight;
			case Gravity.FILL_HORIZONTAL:
				return LabelPlacement.Axis;
			default:
				return LabelPlacement.Top;
		}
	}

	@Override
	public ChartModel getUsedAxis() {
		ChartModel xAxis = this.getXAxis();
		return xAxis.isHighlighted()
				? this.getYAxis()
				: xAxis;
	}

	/**
	 * Example: Left labels 30 and 50 wide and a Right label 20 wide turn ends 0 and 500 into a
	 * line from 50 to 480. Reversed ends 120 and 0 become 50 to 100, so the left inset always goes
	 * to the smaller x.
	 */
	@Override
	public void drawLine(Canvas canvas, PointF pt1, PointF pt2) {

		rightWidth = 0;
		leftWidth = 0;

		AnnotationLabelCollection items = this.labelItems;
		for (int i = 0; i < items.size(); i++) {
			AnnotationLabel item = items.get(i);
			LabelPlacement placement = resolveLabelPlacement(item.getLabelPlacement());
			// Only exact Left or Right counts; TopLeft, Axis and the other placements leave the
			// insets alone.
			if (placement == LabelPlacement.Left)
				this.leftWidth = Math.max(leftWidth, item.getMeasuredWidth());
			else if (placement == LabelPlacement.Right)
				this.rightWidth = Math.max(rightWidth, item.getMeasuredWidth());
		}

		if (pt1.x < pt2.x) {
			pt1.x += leftWidth;
			pt2.x -= rightWidth;
		} else {
			// offset to account for labels
			pt2.x += leftWidth;
			pt1.x -= rightWidth;
		}

		super.drawLine(canvas, pt1, pt2);
	}

	public static int maskedGravity(HorizontalSpanAnnotation v) {
		return v.getHorizontalGravityMasked();
	}

	public static class SpanController extends LabelledAxisHandler<HorizontalSpanAnnotation> {

		public SpanController(HorizontalSpanAnnotation owner, boolean horizontal) {
			super(owner, horizontal);
		}

		/**
		 * No clip shape is added for spans.
		 */
		@Override
		public void buildClipPath(Path clip, AnnotationCoordinates coordinates) {
		}

		@Override
		public void drawContent(Canvas canvas, AnnotationCoordinates coordinates) {
			switch (maskedGravity(owner)) {
				case Gravity.CENTER_HORIZONTAL:
				case Gravity.FILL_HORIZONTAL:
					super.drawContent(canvas, coordinates);
					break;
				default: {
					// single grip at the anchored end, shifted into the surface bounds
					PointF pt1 = coordinates.point1;
					Rect bounds = coordinates.annotationsSurfaceBounds;
					owner.getResizingGrip().draw(canvas, pt1.x + bounds.left, pt1.y + bounds.top);
				}
			}
		}

		/**
		 * Returns a handle index, or -1 for a miss. Left and right gravity expose only handle 0 at
		 * point1, centre keeps the inherited index, fill collapses any inherited hit to 0, and
		 * other values never hit.
		 */
		@Override
		public int hitTestHandle(float x, float y, AnnotationCoordinates coordinates) {
			switch (maskedGravity(owner)) {
				case Gravity.LEFT:
				case Gravity.RIGHT: {
					final float srcX = coordinates.point1.x;
					final float srcY = coordinates.point1.y;
					return owner.getResizingGrip().hitTest(x, y, srcX, srcY) ? 0 : -1;
				}
				case Gravity.CENTER_HORIZONTAL:
					return super.hitTestHandle(x, y, coordinates);
				case Gravity.FILL_HORIZONTAL:
					return super.hitTestHandle(x, y, coordinates) != -1 ? 0 : -1;
				default:
					return -1;
			}
		}
	}

}
