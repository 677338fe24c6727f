/*
 * Draws its layout a quarter turn clockwise: the canvas moves to the top-right corner and rotates
 * 90 degrees, so the text runs top to bottom.
 */
package chart.axis;

import android.graphics.Canvas;
import android.text.StaticLayout;

public class RotatedRightLabel extends FlippedLayout {

    @Override
    public void drawText(Canvas canvas) {
        try {
            canvas.save();
            canvas.translate((float) canvas.getWidth(), 0.0f);
            canvas.rotate(90.0f);
            StaticLayout staticLayout = layout;
            if (staticLayout != null) {
                staticLayout.draw(canvas);
            }
        } finally {
            canvas.restore();
        }
    }
}
