/*
 * Fragment that shows one item of a swipe view. onCreateView inflates a single layout, binds the
 * image view inside it into a LayoutHolder kept in binding, and returns that layout's root as the
 * fragment's view. The binding exists from onCreateView until onDestroyView clears it.
 */
package com.philips.dreammapper.remote.view.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.databinding.LayoutHolder;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class RemoteControlSwipeItemFragment extends Fragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    public LayoutHolder binding;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View viewInflate = inflater.inflate(R.layout.remote_swipe_adapter_item, container, false);
        int viewId = R.id.imagevw_add_device;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, viewId);
        // If the layout has no view with this id, the method fails fast with a
        // NullPointerException that names the resource, instead of returning a half-bound view.
        if (appCompatImageView != null) {
            LayoutHolder layoutHolder = new LayoutHolder((ConstraintLayout) viewInflate, appCompatImageView, 1);

            this.binding = layoutHolder;
            ConstraintLayout layout = layoutHolder.getLayout();
            Intrinsics.checkNotNullExpressionValue(layout, "binding.root");

            return layout;
        }
        String resourceName = viewInflate.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Cleared so the fragment, while kept without its view, no longer holds the inflated views.
        this.binding = null;
        super.onDestroyView();
    }
}
