package app.theme2;

import android.content.res.Resources;

/**
 * Stand-in for the maker's UI kit background palette (not served): names the palette's style; the kit's
 * palette styles are not here, so applying it leaves the theme as the app's own theme sets it.
 */
public enum BackgroundPalette implements ThemeApplier {
    ULTRA_LIGHT("UltraLight"),
    VERY_DARK("VeryDark");

    private final String styleName;

    BackgroundPalette(String styleName) {
        this.styleName = styleName;
    }

    public String getStyleName() {
        return styleName;
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
    }
}
