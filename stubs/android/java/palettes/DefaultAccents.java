/*
 * One default accent per brand colour: ORANGE for aqua, AQUA otherwise.
 */
package palettes;

import app.theme2.AccentPalette;

/** Stand-in for the maker's UI kit default accents per brand colour (not served). */
public final class DefaultAccents {
    public static final AccentPalette[] groupBlue = {AccentPalette.AQUA};
    public static final AccentPalette[] blue = {AccentPalette.AQUA};
    public static final AccentPalette[] aqua = {AccentPalette.ORANGE};
    public static final AccentPalette[] green = {AccentPalette.AQUA};
    public static final AccentPalette[] orange = {AccentPalette.AQUA};
    public static final AccentPalette[] pink = {AccentPalette.AQUA};
    public static final AccentPalette[] purple = {AccentPalette.AQUA};
    public static final AccentPalette[] gray = {AccentPalette.AQUA};

    private DefaultAccents() {
    }
}
