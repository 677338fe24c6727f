/*
 * Draws its layout a quarter turn counterclockwise: the canvas moves to the bottom-left corner and
 * rotates -90 degrees, so the text runs bottom to top.
 */
package chart.axis;

import android.graphics.Canvas;
import android.text.StaticLayout;

public class RotatedLeftLabel extends FlippedLayout {

    @Override
    public void drawText(Canvas canvas) {
        try {
            canvas.save();
            canvas.translate(0.0f, (float) canvas.getHeight());
            canvas.rotate(-90.0f);
            StaticLayout staticLayout = layout;
            if (staticLayout != null) {
                staticLayout.draw(canvas);
            }
        } finally {
            canvas.restore();
        }
    }
}
