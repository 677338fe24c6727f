/*
 * PathRenderer that strokes paths with a colour, alpha and width fixed at construction.
 */
package annotations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import app.youtube.ColorUtil;

public class StrokePainter implements PathRenderer {
	public final Paint paint = new Paint();

	public StrokePainter(int color, float alpha, float width) {
		// With stroke style only, closed paths are outlined and not filled.
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(ColorUtil.withAlpha(color, alpha));
		paint.setStrokeWidth(width);
	}

	@Override
	public void draw(Canvas canvas, Path p) {
		canvas.drawPath(p, paint);
	}

}
