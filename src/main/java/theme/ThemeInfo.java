package theme;

/**
 * What is known of a chart theme by its style id; a theme not read yet counts as light.
 */
public final class ThemeInfo {
    public final boolean dark;

    private ThemeInfo(boolean dark) {
        this.dark = dark;
    }

    public static ThemeInfo forTheme(int styleResId) {
        Theme theme = ThemeManager.find(styleResId);
        return new ThemeInfo(theme != null && theme.dark);
    }

    public boolean isDark() {
        return dark;
    }
}
