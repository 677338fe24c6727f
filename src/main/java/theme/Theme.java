package theme;

import android.content.Context;
import android.content.res.TypedArray;

import annotations.CircleMarker;
import annotations.MarkerShape;
import rendering.core.Brush;
import rendering.core.DashedPenStyle;
import rendering.core.PenStyle;
import rendering.core.SolidBrush;
import rendering.core.TextStyle;

/**
 * A chart theme read from a style resource: its background and whether it is dark.
 */
public class Theme {
    private static final int[] ATTRS = {android.R.attr.background, android.R.attr.isLightTheme};

    public final int styleResId;
    public final int backgroundResId;
    public final boolean dark;

    public Theme(Context context, int styleResId) {
        this.styleResId = styleResId;
        TypedArray a = context.obtainStyledAttributes(styleResId, ATTRS);
        try {
            this.backgroundResId = a.getResourceId(0, 0);
            this.dark = !a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
    }

    public int getStyleResId() {
        return styleResId;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    /*
     * What an axis takes from its theme where its own value is still the default: grid and tick
     * pens, tick lengths (dp-free pixels), label and title text. A dark theme draws light lines
     * and text, a light theme dark ones.
     */
    public PenStyle getMajorLineStyle() {
        return new DashedPenStyle(dark ? 0xFF5A5F66 : 0xFFC8CDD3, true, 1.0f, null);
    }

    public PenStyle getMinorLineStyle() {
        return new DashedPenStyle(dark ? 0xFF3A3E44 : 0xFFE3E6EA, true, 0.5f, null);
    }

    /** Fill of every other band between major grid lines. */
    public Brush getBandStyle() {
        return new SolidBrush(dark ? 0x14FFFFFF : 0x0A000000);
    }

    public float getMajorTickLength() {
        return 6.0f;
    }

    public float getMinorTickLength() {
        return 3.0f;
    }

    public TextStyle getLabelTextStyle() {
        return new TextStyle(12.0f, dark ? 0xFFE6E8EB : 0xFF3C4249);
    }

    /** The grips drawn on a selected annotation's ends (annotations take it where theirs is still the default). */
    public MarkerShape getResizingGrip() {
        return new CircleMarker(dark ? 0xFFE6E8EB : 0xFF3C4249, 2.0f, dark ? 0xFF3A3E44 : 0xFFFFFFFF, 12.0f);
    }

    /** The pen of annotation lines. */
    public PenStyle getLineStroke() {
        return new DashedPenStyle(dark ? 0xFFE6E8EB : 0xFF3C4249, true, 1.0f, null);
    }

    public TextStyle getTitleTextStyle() {
        return new TextStyle(14.0f, dark ? 0xFFFFFFFF : 0xFF1F2328);
    }
}
