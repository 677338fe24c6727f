package theme;

/**
 * Takes a chart theme.
 */
public interface ThemeHost {
    void applyTheme(Theme theme);
}
