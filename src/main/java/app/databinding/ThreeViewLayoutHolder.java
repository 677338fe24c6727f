/*
 * Holds a ConstraintLayout, three views kept as plain Objects and an int type, and exposes the
 * layout as the ViewBinding root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeViewLayoutHolder implements ViewBinding {

    public final int type;
    public final ConstraintLayout layout;
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;

    /**
     * The last argument, ref, is stored as type.
     */
    public ThreeViewLayoutHolder(ConstraintLayout layout, View firstView, View secondView, View thirdView, int ref) {
        this.type = ref;
        this.layout = layout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * Every value of type returns the same layout, and getRoot passes that result on.
     */
    public ConstraintLayout getLayout() {
        switch (type) {
            case 0:
                return layout;
            default:
                return layout;
        }
    }

    @Override
    public View getRoot() {
        switch (type) {
            case 0:
                return getLayout();
            default:
                return getLayout();
        }
    }

}
