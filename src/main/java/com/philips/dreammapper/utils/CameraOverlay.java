package com.philips.dreammapper.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the whole view except a centred rounded square, which gets a white 1dp border.
 */
public class CameraOverlay extends View {

    private final Paint dimPaint;
    private final Paint clearPaint;
    private final Paint borderPaint;
    private int viewWidth;
    private int viewHeight;

    public CameraOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

        // software layer, needed for the CLEAR xfermode cut-out
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // semi transparent dark painter used for background layer
        dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint.setColor(0x80000000);
        dimPaint.setStyle(Paint.Style.FILL);

        // transparent painter used to cut out rect from dark layer
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // border painter used to draw white lines around rect
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(0xffffffff);
        borderPaint.setStrokeWidth(dpToPx(1));
        borderPaint.setStyle(Paint.Style.STROKE);

    }

    /**
     * Truncates toward zero. For example, 3dp at density 2.75 gives 8.25, so 8px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns null only for a negative size. Before the first layout both fields are 0, which
     * gives a zero-size rect at 0,0.
     */
    public RectF getFrameRect() {
        // check if view size is initialized
        if (viewWidth < 0 || viewHeight < 0) {
            return null;
        }

        // rect side is 75% of the smaller view dimension
        int side = (viewWidth > viewHeight ? viewHeight : viewWidth) * 75 / 100;

        // calculate position of rect within view
        int x = (viewWidth - side) / 2;
        int y = (viewHeight - side) / 2;

        return new RectF(x, y, x + side, y + side);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = getFrameRect();

        if (rect != null) {

            // fill entire view with semi transparent dark color
            canvas.drawPaint(dimPaint);

            // cut the scan rect area from above semi transparent layer
            canvas.drawRoundRect(rect, dpToPx(3), dpToPx(3), clearPaint);

            // draw border around scan rect area
            canvas.drawRoundRect(rect, dpToPx(3), dpToPx(3), borderPaint);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // onDraw reads these, so they are stored before the default handling runs.
        viewWidth = w;
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
