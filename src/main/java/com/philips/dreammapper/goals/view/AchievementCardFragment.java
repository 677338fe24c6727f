/*
 * Shows one previous-achievement card. onCreateView inflates the previous_achievemnet_card layout
 * into binding and returns its root. onViewCreated then copies two argument strings into the
 * card's labels. getBinding must therefore only be used after onCreateView has run.
 */
package com.philips.dreammapper.goals.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.AchievementBindingBase;

public final class AchievementCardFragment extends Hilt_AchievementCardFragment {
    public AchievementBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        AchievementBindingBase inflated = (AchievementBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, com.philips.sleepmapper.root.R.layout.previous_achievemnet_card,
                container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater,container,false)");
        this.binding = inflated;
        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Throws UninitializedPropertyAccessException when binding has not been set yet, that is,
     * before onCreateView.
     */
    public final AchievementBindingBase getBinding() {
        AchievementBindingBase binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // Without arguments, both labels keep whatever text the layout gives them.
        if (arguments != null) {
            // getString yields null for a missing key, both here with an explicit null default and
            // on the next line.
            String title = arguments.getString("achievement_title", null);
            String startEndDate = arguments.getString("achievement_date");
            // The achievement_title value goes to subtitleLabel and the achievement_date value
            // goes to titleLabel.
            this.getBinding().subtitleLabel.setText(title);
            this.getBinding().titleLabel.setText(startEndDate);
        }

    }
}
