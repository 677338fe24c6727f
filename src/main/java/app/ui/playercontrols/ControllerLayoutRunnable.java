/*
 * A deferred step runs on a PlayerControlView, picked by type. Type 0 starts animator l and then
 * calls g with u and a 2000 argument. Any other type rebalances the children between groups f and
 * g. It moves them all back into f, totals PlayerControlView.e over i and the children of f, and
 * compares that total with the padded width of a. If the total is too big, it shows k and moves
 * leading children into g. If it fits, it starts r in place of q while h is visible.
 */
package app.ui.playercontrols;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ControllerLayoutRunnable implements Runnable {
    public final int type;
    public final PlayerControlView target;

    public ControllerLayoutRunnable(PlayerControlView playerControlView, int i) {
        this.type = i;
        this.target = playerControlView;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PlayerControlView playerControlView = this.target;
                playerControlView.l.start();
                playerControlView.g(playerControlView.u, 2000);
                return;
            default:
                PlayerControlView playerControlView2 = this.target;
                // Both groups must exist. If either is null, the whole rebalancing is skipped.
                if (playerControlView2.f != null && playerControlView2.g != null) {
                    // The available width is the width of a minus its horizontal padding; for
                    // example, 1000 with 16 on each side gives 968.
                    int width = playerControlView2.a.getWidth() - playerControlView2.a.getPaddingLeft() - playerControlView2.a.getPaddingRight();
                    // Move every child except the last one back from g into f.
                    while (playerControlView2.g.getChildCount() > 1) {
                        // Index count minus 2 is the child just before g's last, so that last
                        // child never moves. Each view taken is inserted at the front of f, which
                        // keeps the original order: from g = [x1, x2, x3, last], x3 goes first,
                        // then x2, then x1, giving f = [x1, x2, x3, ...].
                        int childCount = playerControlView2.g.getChildCount() - 2;
                        View childAt = playerControlView2.g.getChildAt(childCount);
                        playerControlView2.g.removeViewAt(childCount);
                        playerControlView2.f.addView(childAt, 0);
                    }
                    View view = playerControlView2.k;
                    if (view != null) {
                        // k is hidden (8 is GONE) before the total is computed, so it starts out
                        // of the sum.
                        view.setVisibility(8);
                    }
                    int e = PlayerControlView.e(playerControlView2.i);
                    // The last child of f is left out both of the total and of the children that
                    // may be moved.
                    int childCount2 = playerControlView2.f.getChildCount() - 1;
                    for (int i = 0; i < childCount2; i++) {
                        e += PlayerControlView.e(playerControlView2.f.getChildAt(i));
                    }
                    // When the row is too wide, show k and move leading children from f into g until it fits.
                    if (e > width) {
                        View view2 = playerControlView2.k;
                        if (view2 != null) {
                            view2.setVisibility(0);
                            // Once k is made visible (0), its value is added to the total before
                            // any child is removed.
                            e += PlayerControlView.e(playerControlView2.k);
                        }
                        ArrayList arrayList = new ArrayList();
                        // Children are taken from the front of f and their values subtracted until
                        // the total drops to width or below. Example: width 900, total 1000,
                        // children valued 60 then 50: after the first the total is 940, after the
                        // second 890, so two views move.
                        for (int i2 = 0; i2 < childCount2; i2++) {
                            View childAt2 = playerControlView2.f.getChildAt(i2);
                            e -= PlayerControlView.e(childAt2);
                            arrayList.add(childAt2);
                            if (e <= width) {
                                break;
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            // The chosen views are removed from f in one call. Each is then
                            // inserted just before g's current last child, so they keep their
                            // order and g's last child stays last: [last] becomes [A, last], then
                            // [A, B, last].
                            playerControlView2.f.removeViews(0, arrayList.size());
                            for (int i3 = 0; i3 < arrayList.size(); i3++) {
                                int childCount3 = playerControlView2.g.getChildCount() - 1;
                                playerControlView2.g.addView((View) arrayList.get(i3), childCount3);
                            }
                            return;
                        }
                        return;
                    }
                    ViewGroup viewGroup = playerControlView2.h;
                    // This is reached only when everything fits. If h is visible (0) and r has not
                    // started, q is cancelled first so that it no longer runs while r plays.
                    if (viewGroup != null && viewGroup.getVisibility() == 0 && !playerControlView2.r.isStarted()) {
                        playerControlView2.q.cancel();
                        playerControlView2.r.start();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
