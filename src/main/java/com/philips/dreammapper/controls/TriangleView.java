/*
 * Fills a diamond in the graph background colour whose corners touch the edge midpoints of a
 * width-by-width square at the view's top left; when the view is shorter than it is wide, only the
 * upper part shows.
 */
package com.philips.dreammapper.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.philips.sleepmapper.root.R;

public class TriangleView extends View {
    private final Context context;

    public TriangleView(Context context) {
        super(context);
        this.context = context;

    }

    public TriangleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width is used: with width 40 the corners are (20,0), (40,20), (20,40) and
        // (0,20), whatever the height.
        int halfWidth = getWidth() / 2;
        Path path = new Path();
        path.moveTo(halfWidth, 0); // Top
        path.lineTo(2 * halfWidth, halfWidth); // Right
        path.lineTo(halfWidth, 2 * halfWidth); // Bottom
        path.lineTo(0, halfWidth); // Left
        path.close(); // Back to Top
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.background_graph));
        canvas.drawPath(path, paint);
    }
}
