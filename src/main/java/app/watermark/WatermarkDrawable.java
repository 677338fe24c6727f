/*
 * Draws half-transparent text in the bottom right of its bounds, or of the whole canvas when no
 * bounds are set. The constructor fixes the colour and right alignment once, and draw sizes the
 * text from the current area on each call.
 */
package app.watermark;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The chart engine's image watermark of an unlicensed chart: the engine's name in the bottom right
 * corner, light on dark themes and dark on light ones.
 */
public class WatermarkDrawable extends Drawable {
    public static final String TEXT = "IxveVio";

    public final boolean dark;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WatermarkDrawable(boolean dark) {
        this.dark = dark;
        // Both colours carry alpha 0x80, about half opaque, until setAlpha replaces it.
        paint.setColor(dark ? 0x80FFFFFF : 0x80000000);
        paint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.isEmpty() ? canvas.getWidth() : bounds.width();
        int height = bounds.isEmpty() ? canvas.getHeight() : bounds.height();
        // The text size is a twelfth of the shorter side, never under 12: a 600x300 area gives 25.
        paint.setTextSize(Math.max(12f, Math.min(width, height) / 12f));
        float margin = paint.getTextSize() / 2;
        canvas.drawText(TEXT, width - margin, height - margin, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
