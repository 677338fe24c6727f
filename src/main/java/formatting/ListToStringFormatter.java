package formatting;

import java.util.List;

/**
 * The build's outlined string helper (no library class): appends a list and the closing character
 * to a state's toString text and returns the text.
 */
public final class ListToStringFormatter {

    private ListToStringFormatter() {
    }

    public static String format(StringBuilder builder, List<?> list, char end) {
        builder.append(list);
        builder.append(end);
        return builder.toString();
    }
}
