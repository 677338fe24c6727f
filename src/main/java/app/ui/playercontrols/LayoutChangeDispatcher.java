/*
 * Sends a view's layout-change callback to one of two targets, chosen by kind. Kind 0 casts the
 * target to androidx.media3.ui.c_2 and moves its y window. Any other kind casts it to a
 * CarouselLayoutManager and posts work when the bounds changed. The new left, top, right and
 * bottom arrive in i to i4, and the old ones in i5 to i8.
 */
package app.ui.playercontrols;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.Objects;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0:
                androidx.media3.ui.c_2 styledPlayerControlView = (androidx.media3.ui.c_2) this.target;
                Objects.requireNonNull(styledPlayerControlView);
                // Reposition the popup only when the size changed while it is showing
                if ((i3 - i == i7 - i5 && i4 - i2 == i8 - i6) || !styledPlayerControlView.y.isShowing()) {
                    return;
                }
                styledPlayerControlView.s();
                // With -1 for width and height, y keeps its size. For example, a getWidth() of
                // 1000, a y width of 300 and a z of 10 give an x offset of 690.
                styledPlayerControlView.y.update(view, styledPlayerControlView.getWidth() - styledPlayerControlView.y.getWidth() - styledPlayerControlView.z, (-styledPlayerControlView.y.getHeight()) - styledPlayerControlView.z, -1, -1);
                return;
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                Objects.requireNonNull(carouselLayoutManager);
                // Unlike case 0, any changed edge counts, including a move that keeps the same
                // size. Equal bounds do nothing.
                if (i != i5 || i2 != i6 || i3 != i7 || i4 != i8) {
                    // Posting runs the work from the view's message queue after the current layout
                    // pass, not inside it.
                    view.post(new androidx.activity.h_2(carouselLayoutManager, 22));
                    return;
                }
                return;
        }
    }
}
