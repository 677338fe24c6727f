package rendering.core;

/**
 * Solid-colour pen drawn with a dash pattern (on/off lengths in pixels); a pattern of zeros draws a
 * plain line.
 */
public class DashedPenStyle extends EmptyPen {
    public DashedPenStyle(int color, boolean antiAliased, float strokeWidth, float[] dashes) {
        super(color, antiAliased, strokeWidth, dashes);
    }
}
