/*
 * Layout changes are handled for one of two targets, picked by type. Type 0 works out from the
 * padded size of a whether a PlayerControlView needs the A flag. It posts
 * ControllerVisibilityRunnable type 2 when the flag flips, and ControllerLayoutRunnable type 1
 * when the width changed while A is clear. Any other type posts a task for a CarouselLayoutManager
 * whenever its bounds changed. Posting defers the work until after the current layout pass.
 */
package app.ui.playercontrols;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public LayoutChangeListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean useMinimalMode;
        switch (this.type) {
            case 0:
                PlayerControlView playerControlView = (PlayerControlView) this.target;
                int width = playerControlView.a.getWidth() - playerControlView.a.getPaddingLeft() - playerControlView.a.getPaddingRight();
                int height = playerControlView.a.getHeight() - playerControlView.a.getPaddingBottom() - playerControlView.a.getPaddingTop();
                int e = PlayerControlView.e(playerControlView.c);
                ViewGroup viewGroup = playerControlView.c;
                int paddingRight = viewGroup != null ? viewGroup.getPaddingRight() + viewGroup.getPaddingLeft() : 0;
                int c = PlayerControlView.c(playerControlView.c);
                ViewGroup viewGroup2 = playerControlView.c;
                int paddingBottom = viewGroup2 != null ? viewGroup2.getPaddingBottom() + viewGroup2.getPaddingTop() : 0;
                int e2 = PlayerControlView.e(playerControlView.i);
                // The width limit is the larger of c's value minus its horizontal padding and k's
                // value plus i's value.
                int max = Math.max(e - paddingRight, PlayerControlView.e(playerControlView.k) + e2);
                // d's value counts twice toward the height limit.
                int c2 = PlayerControlView.c(playerControlView.d) * 2;
                boolean widthChanged = true;
                // The controls switch to minimal mode when they no longer fit into the available space.
                if (width <= max || height <= (c - paddingBottom) + c2) {
                    useMinimalMode = true;
                } else {
                    useMinimalMode = false;
                }
                // The visibility runnable is posted only when A actually changes, not on every
                // layout pass.
                if (playerControlView.A != useMinimalMode) {
                    playerControlView.A = useMinimalMode;
                    view.post(new ControllerVisibilityRunnable(playerControlView, 2));
                }
                // Only the width is compared, so a change in height alone never triggers the
                // rebalancing runnable.
                if (right - left == oldRight - oldLeft) {
                    widthChanged = false;
                }
                // The rebalance is skipped while A is set, because ControllerVisibilityRunnable
                // handles the layout in that state.
                if (!playerControlView.A && widthChanged) {
                    view.post(new ControllerLayoutRunnable(playerControlView, 1));
                    return;
                }
                return;
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                carouselLayoutManager.getClass();
                // A change in any of the four edges posts the task. Identical old and new bounds
                // post nothing.
                if (!(left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom)) {
                    view.post(new androidx.activity.h_2(carouselLayoutManager, 22));
                    return;
                }
                return;
        }
    }
}
