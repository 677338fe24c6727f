package rendering.core;

import android.graphics.Paint;

/**
 * Paint source that RenderResourceCache keys by hashCode, so subclasses need value-based equals
 * and hashCode.
 */
public abstract class Brush extends android.support.v4.media.b_2 {
    public abstract void applyToPaint(Paint paint, float opacity, int dx, int dy, int width, int height);

    public abstract int getPrimaryColor();
}
