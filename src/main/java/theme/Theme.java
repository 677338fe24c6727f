package theme;

import android.content.Context;
import android.content.res.TypedArray;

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
}
