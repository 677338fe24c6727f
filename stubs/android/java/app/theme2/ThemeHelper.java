package app.theme2;

/**
 * Stand-in for the maker's UI kit theme helper (not served; its copy in src needs the kit's
 * resources): the flag the app resets after applying a theme, and the themed context it asks for.
 */
public class ThemeHelper {
    public static boolean initialized;

    /** The kit's ultra-light theme over the given context: here the context itself (no kit styles). */
    public static android.content.Context wrapWithUltraLightTheme(android.content.Context context) {
        return context;
    }

    /**
     * The kit's themed context for pickers and popups; without the kit's styles the app's own
     * theme shows, so the context is handed back as it is.
     */
    public static android.content.Context getThemedContext(android.content.Context context) {
        return context;
    }
}
