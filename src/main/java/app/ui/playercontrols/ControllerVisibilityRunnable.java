/*
 * A deferred action runs on a PlayerControlView, chosen by type: 0 calls m(), 1 starts animator m,
 * and any other type applies the current A flag to the layout. LayoutChangeListener sets A and
 * posts type 2 whenever A flips. With A set, e is hidden, j loses its bottom margin, and each view
 * in y that l() accepts is hidden. With A clear, e, the exo_styled_progress_margin_bottom margin
 * and every view in y come back.
 */
package app.ui.playercontrols;

import android.view.View;
import android.view.ViewGroup;

import com.philips.sleepmapper.root.R;

public final class ControllerVisibilityRunnable implements Runnable {
    public final int type;
    public final PlayerControlView target;

    public ControllerVisibilityRunnable(PlayerControlView playerControlView, int i) {
        this.type = i;
        this.target = playerControlView;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.target.m();
                return;
            case 1:
                this.target.m.start();
                return;
            default:
                PlayerControlView playerControlView = this.target;
                ViewGroup viewGroup = playerControlView.e;
                if (viewGroup != null) {
                    // 0 is VISIBLE and 4 is INVISIBLE, so e keeps its layout space while hidden.
                    viewGroup.setVisibility(playerControlView.A ? 0 : 4);
                }
                if (playerControlView.j != null) {
                    int dimensionPixelSize = playerControlView.a.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    // The cast throws ClassCastException if j's params are not MarginLayoutParams.
                    // Null params skip the margin change but not the rest.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) playerControlView.j.getLayoutParams();
                    if (marginLayoutParams != null) {
                        marginLayoutParams.bottomMargin = playerControlView.A ? 0 : dimensionPixelSize;
                        playerControlView.j.setLayoutParams(marginLayoutParams);
                    }
                    View view = playerControlView.j;
                    // The extra handling below runs only when j is an instance of
                    // androidx.media3.ui.b_2; for other views only the margin changes.
                    if (view instanceof androidx.media3.ui.b_2) {
                        androidx.media3.ui.b_2 timeBar = (androidx.media3.ui.b_2) view;
                        if (playerControlView.A) {
                            timeBar.d(true);
                        } else {
                            // With A clear, z picks the branch: 1 calls d(false), 3 leaves the bar
                            // untouched, and any other value cancels S if it has started, clears
                            // U, sets T to 1.0 and invalidates region a.
                            int i = playerControlView.z;
                            if (i == 1) {
                                timeBar.d(false);
                            } else if (i != 3) {
                                if (timeBar.S.isStarted()) {
                                    timeBar.S.cancel();
                                }
                                timeBar.U = false;
                                timeBar.T = 1.0f;
                                timeBar.invalidate(timeBar.a);
                            }
                        }
                    }
                }
                for (View view2 : playerControlView.y) {
                    int visibility;
                    // A view in y is hidden (4) only while A is set and l() returns true for it.
                    // Every other view is set to 0, so views hidden earlier reappear once A
                    // clears.
                    if (playerControlView.A && playerControlView.l(view2)) {
                        visibility = 4;
                    } else {
                        visibility = 0;
                    }
                    view2.setVisibility(visibility);
                }
                return;
        }
    }
}
