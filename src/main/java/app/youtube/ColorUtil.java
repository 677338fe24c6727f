package app.youtube;

/**
 * Colour helpers of the chart engine's painters: opacity (0..1) as a paint alpha, a colour with
 * its alpha replaced or scaled.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** 0..1 to 0..255, clamped. */
    public static int toAlpha(float opacity) {
        float clamped = Math.max(0f, Math.min(1f, opacity));
        return Math.round(clamped * 255f);
    }

    /** The colour with its alpha set to alpha (0..1). */
    public static int withAlpha(int color, float alpha) {
        return (toAlpha(alpha) << 24) | (color & 0x00FFFFFF);
    }

    /** The colour with its own alpha scaled by opacity (0..1). */
    public static int withOpacity(int color, float opacity) {
        int alpha = Math.round((color >>> 24) * Math.max(0f, Math.min(1f, opacity)));
        return (alpha << 24) | (color & 0x00FFFFFF);
    }
}
