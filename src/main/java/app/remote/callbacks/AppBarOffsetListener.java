/*
 * Swaps which parts of the remote-control home screen are visible as the app bar scrolls. Each
 * callback turns the bar's offset into a fraction of its total scroll range. A fraction from 0 to
 * 0.15 shows the expanded layout, and one above that up to 1 shows the collapsed content and the
 * toolbar. The fragment's binding is read fresh on every call, and the listener throws if the
 * binding has not been assigned yet.
 */
package app.remote.callbacks;

import android.view.View;

import app.databinding.RemoteControlBindingBase;

import com.google.android.material.appbar.AppBarLayout;
import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Fragment whose binding views this listener shows and hides. It is held for as long as the
     * listener is registered.
     */
    public final RemoteControlHomeFragment fragment;

    public AppBarOffsetListener(RemoteControlHomeFragment remoteControlHomeFragment) {
        this.fragment = remoteControlHomeFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean expanded;
        boolean collapsed;
        RemoteControlHomeFragment remoteControlHomeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(remoteControlHomeFragment, "this$0");
        // AppBarLayout reports offsets from 0 down to minus the total scroll range, so the
        // absolute value gives a fraction from 0 to 1. For example, offset -60 with range 200
        // gives 0.3, which takes the collapsed branch. A zero range gives NaN, which fails both
        // range tests, so no view changes.
        float abs = Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange());
        // Exactly 0.15 counts as expanded, because this test runs before the collapsed test, which
        // also includes 0.15.
        if (0.0f <= abs && abs <= 0.15f) {
            expanded = true;
        } else {
            expanded = false;
        }
        if (expanded) {
            RemoteControlBindingBase remoteControlBinding = remoteControlHomeFragment.binding;
            if (remoteControlBinding != null) {
                // Expanded state hides the content layout and toolbar and shows the root layout.
                View view = remoteControlBinding.contentLayout;
                Intrinsics.checkNotNullExpressionValue(view, "collapsedView");
                // INVISIBLE hidden views keep their space, so the layout does not jump.
                view.setVisibility(View.INVISIBLE);
                View view2 = remoteControlBinding.rootLayout;
                Intrinsics.checkNotNullExpressionValue(view2, "expandedView");
                view2.setVisibility(View.VISIBLE);
                View view3 = remoteControlBinding.toolbar;
                Intrinsics.checkNotNullExpressionValue(view3, "remoteToolbar");
                view3.setVisibility(View.INVISIBLE);
            } else {
                // An unassigned binding throws here rather than leaving the views in a partly
                // updated state.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            // A fraction above 1 matches neither range, so the views keep their current
            // visibility.
            if (0.15f <= abs && abs <= 1.0f) {
                collapsed = true;
            } else {
                collapsed = false;
            }
            if (collapsed) {
                RemoteControlBindingBase remoteControlBinding2 = remoteControlHomeFragment.binding;
                if (remoteControlBinding2 != null) {
                    // Collapsed state is the reverse of the expanded one: it hides the root layout
                    // and shows the content layout and toolbar.
                    View view4 = remoteControlBinding2.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(view4, "expandedView");
                    view4.setVisibility(View.INVISIBLE);
                    View view5 = remoteControlBinding2.contentLayout;
                    Intrinsics.checkNotNullExpressionValue(view5, "collapsedView");
                    view5.setVisibility(View.VISIBLE);
                    View view6 = remoteControlBinding2.toolbar;
                    Intrinsics.checkNotNullExpressionValue(view6, "remoteToolbar");
                    view6.setVisibility(View.VISIBLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }
}
