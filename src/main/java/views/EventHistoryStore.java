package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookups of the hand-written view bindings: the child of a layout root with an id, or null.
 */
public final class EventHistoryStore {
    private EventHistoryStore() {
    }

    public static <T extends View> T findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
