package com.philips.dreammapper.common.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the whole view and leaves a centred square cut out, framed by a rounded border.
 */
public final class CameraOverlay extends View {
    public final Paint dimPaint;
    public final Paint clearPaint;
    public final Paint borderPaint;
    public final int cornerRadius;
    public final int sizePercent;

    public CameraOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Given in dp and converted to pixels on every draw.
        cornerRadius = 3;
        // Side of the square as a percentage of the smaller view dimension.
        sizePercent = 75;
        // Software layers are required to punch a hole in the background
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Paint for the background (semi-transparent dim effect)
        dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint.setColor(0x80000000); // 50% black
        dimPaint.setStyle(Paint.Style.FILL);

        // Paint to clear rectangle size
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Paint to frame the rectangle
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.parseColor("#E65800"));
        borderPaint.setStrokeWidth(dpToPx(1)); // Border thickness
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private RectF getRectangleSize() {
        if (getWidth() < 0 || getHeight() < 0) {
            return null;
        }
        int size = getWidth() > getHeight() ? getHeight() : getWidth();
        // Multiply before dividing to keep integer precision. Example: a 1080x1920 view gives min
        // 1080, so size = 1080*75/100 = 810, left = 135, top = 555.
        size = (size * sizePercent) / 100;

        final int left = (getWidth() - size) / 2;
        final int top = (getHeight() - size) / 2;
        return new RectF(left, top, left + size, top + size);
    }

    public final int dpToPx(int dp) {
        // Uses system metrics, not the view's context, and truncates. At density 2.75, 1 dp
        // becomes 2 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = getRectangleSize();
        if (rect != null) {
            // Draw the semi-transparent background
            canvas.drawPaint(dimPaint);

            // Clear (punch a hole) where the rectangle will be
            canvas.drawRoundRect(rect, dpToPx(cornerRadius), dpToPx(cornerRadius), clearPaint);

            // Draw the rectangle frame with rounded corners
            canvas.drawRoundRect(rect, dpToPx(cornerRadius), dpToPx(cornerRadius), borderPaint);
        }
    }
}
