/*
 * Straight-line annotation that clips its segment to the view rectangle and strokes it with a
 * paint set by applyStroke. One Path and one clip region are reused across draws.
 */
package annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import clipping.ClipRegion;
import rendering.core.PenStyle;

/**
 * Draws a straight line between 2 points.
 */
public class LineAnnotation extends AbstractLineShape {

				public final Paint paint = new Paint();

				public final ClipRegion bounds = new ClipRegion(new RectF());

				public final Path path = new Path();

				public LineAnnotation(Context context) {
								super(context);
				}

				@Override
				public void applyStroke(PenStyle strokePaint) {
							// A null pen sets colour 0, which is fully transparent, so the line is
							// drawn but invisible.
							if (strokePaint != null)
										strokePaint.applyToPaint(this.paint, 1f);
							else
										paint.setColor(0);
				}

				/**
				 * The clip rectangle is reset to the current view size on each draw, so it follows
				 * resizing.
				 */
				@Override
				public void drawLine(Canvas canvas, PointF pt1, PointF pt2) {
							((RectF) bounds.bounds).set(0, 0, getWidth(), getHeight());

							// clip the segment to the view's bounds
							bounds.clip(pt1, pt2, bounds.outcode(pt1.x, pt1.y), bounds.outcode(pt2.x, pt2.y));

							path.moveTo(pt1.x, pt1.y);
							path.lineTo(pt2.x, pt2.y);
							canvas.drawPath(path, paint);
							// Rewinding empties the shared path for the next call while keeping
							// its allocated storage.
							path.rewind();
				}

}
