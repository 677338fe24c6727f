package rendering.core;

import android.graphics.Paint;

/**
 * Paint source that RenderResourceCache keys by hashCode, so subclasses need value-based equals
 * and hashCode.
 */
public abstract class Brush {
    public abstract void applyToPaint(Paint paint, float opacity, int dx, int dy, int width, int height);

    public abstract int getPrimaryColor();

    /** True when the brush paints anything visible. */
    public abstract boolean k();

    /** Clears per-draw state; plain brushes keep none. */
    public void reset() {
    }
}
