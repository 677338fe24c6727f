package app.theme2;

import android.content.res.Resources;

/**
 * Stand-in for the maker's UI kit accent palette (not served): names the palette's style; the kit's
 * palette styles are not here, so applying it leaves the theme as the app's own theme sets it.
 */
public enum AccentPalette implements ThemeApplier {
    AQUA("Aqua"),
    ORANGE("Orange");

    private final String styleName;

    AccentPalette(String styleName) {
        this.styleName = styleName;
    }

    public String getStyleName() {
        return styleName;
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
    }
}
