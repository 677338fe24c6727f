package collection;

import annotations.AnnotationHost;

/**
 * The annotations of a chart surface.
 */
public final class AnnotationCollection extends ObservableCollection<AnnotationHost> {
    /** Unselects every annotation (a tap selects one at a time). */
    public void clearSelection() {
        for (int i = 0; i < size(); i++) {
            get(i).setSelected(false);
        }
    }
}
