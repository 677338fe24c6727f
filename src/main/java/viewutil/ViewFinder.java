package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookup of the hand-written chart layout binding: the child of a layout root with an id, or
 * null.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
