package util;

import java.util.List;

/**
 * List helpers of the chart engine.
 */
public final class ListUtil {
    private ListUtil() {
    }

    /**
     * Adds obj unless the very same object (==, not equals) is already in the list.
     */
    public static void addIfAbsent(List list, Object item) {
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i) == item) {
                return;
            }
        }
        list.add(item);
    }
}
