package styleable;

/**
 * Stand-in for the maker's UI kit theme colour attribute table (not served): the kit's attributes
 * are not here, so every slot is empty (0) and reads back no value.
 */
public final class ThemeStyleable {
    public static final int[] colorAttributeIds = new int[1012];

    private ThemeStyleable() {
    }
}
