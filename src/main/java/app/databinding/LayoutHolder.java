/*
 * Wraps a ConstraintLayout root and an image view as a ViewBinding. The variant number is stored,
 * but every branch returns the same layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutHolder implements ViewBinding {

    //elements
    public final int variant;
    public final ConstraintLayout layout;
    /**
     * Declared as Object, so callers must cast it back to an image view.
     */
    public final Object view;

    public LayoutHolder(ConstraintLayout layout, AppCompatImageView view, int variant) {
        this.variant = variant;
        this.layout = layout;
        this.view = view;
    }

    // every layout variant exposes the same root
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return getLayout();
            default:
                return getLayout();
        }
    }

    /**
     * Both branches return the layout field, so any variant value gives the same root.
     */
    public ConstraintLayout getLayout() {
        switch (variant) {
            case 0:
                return layout;
            default:
                return layout;
        }
    }
}
