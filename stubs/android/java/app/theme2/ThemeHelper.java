package app.theme2;

/**
 * Stand-in for the maker's UI kit theme helper (not served; its copy in src needs the kit's
 * resources): only the flag the app resets after applying a theme.
 */
public class ThemeHelper {
    public static boolean initialized;

    /** The kit's ultra-light theme over the given context: here the context itself (no kit styles). */
    public static android.content.Context wrapWithUltraLightTheme(android.content.Context context) {
        return context;
    }
}
