/*
 * Lists the mask types for the user to choose from and records the one tapped. onCreate reads the
 * navigation source. onViewCreated sets the header and content text, and when the source is
 * "CONSENT" it swaps the back button for a skip button and disables back press. It then hands the
 * MaskType values to the adapter and registers itself for the adapter's selection callbacks.
 * maskTypeAdapter must be set before onViewCreated runs, or getMaskTypeAdapter throws.
 */
package com.philips.dreammapper.mask.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.ListItemBinding;
import app.mask.adapter.MaskAdapter;
import app.mask.adapter.MaskSelectListener;
import app.mask.navigation.NavigationClickListener;
import app.ui.playercontrols.ScreenClickDispatcher;
import app.ui.playercontrols.ClickListener;

import bindings.BindingInflater;

import com.philips.sleepmapper.root.R;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import mask.MaskModel;
import mask.MaskType;

import viewutils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class MaskTypeFragment extends Hilt_MaskTypeFragment implements MaskSelectListener {
    public static final int DEFAULT_INDEX = 0;
    public MaskAdapter maskTypeAdapter;
    /**
     * Last type passed to onMaskTypeSelected; null until a type is reported.
     */
    public MaskType selectedMaskType;
    /**
     * "DASHBOARD" when the argument key is absent, and null when the fragment has no arguments.
     */
    public String maskNavigation;
    /**
     * Assigned in onCreateView; onViewCreated throws if it is still null.
     */
    public ListItemBinding bindingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingView = (ListItemBinding) BindingInflater.inflate(inflater, "inflater", inflater,
                R.layout.mask_type_layout, container, false,
                "inflate(\n            inf\u2026          false\n        )");
        return bindingView.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListItemBinding bindingView = this.bindingView;
        if (bindingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
            throw null;
        }
        TextView title = bindingView.maskHeaderTitle.title;
        Context context = getContext();
        title.setText(context != null ? context.getString(R.string.SCREEN_PROFILE_MASK) : null );
        // The equals call is guarded by a null check, because the field stays null without
        // arguments. In the consent flow the back button is hidden, the skip button is shown, and
        // system back press is disabled.
        if(maskNavigation != null && maskNavigation.equals("CONSENT")) {
            View backButton = bindingView.maskHeaderTitle.btnNavigationBack;
            backButton.setVisibility(View.GONE);
            View skipButton = bindingView.maskHeaderTitle.skipButton;
            skipButton.setVisibility(View.VISIBLE);
            ViewUtils.disableBackPress(this);
        }
        // Both listeners are attached whatever the source, including on a hidden button.
        bindingView.maskHeaderTitle.btnNavigationBack.setOnClickListener(new ClickListener(this, 23));
        bindingView.maskHeaderTitle.skipButton.setOnClickListener(new NavigationClickListener(this, 0));
        TextView contentText = bindingView.contentText;
        Context contentContext = getContext();
        contentText.setText(contentContext != null ? contentContext.getString(R.string.MG_AMARA_VIEW_CONTENT_2) : null );
        // Every MaskType value, in enum declaration order, becomes the list handed to the adapter.
        List<MaskType> maskTypeList = ArraysKt.toMutableList(MaskType.values());
        if (Intrinsics.areEqual(getPreferencesHelper().getCountry(), "CN")) {
            List<MaskType> pillowMaskTypes = new ArrayList<>();
            for (MaskType type : maskTypeList) {
                if (Intrinsics.areEqual(type.key, "pillows")) {
                    pillowMaskTypes.add(type);
                }
            }
        }
        // The view type and list are set before the adapter is attached to maskList, so its first
        // bind already sees them.
        getMaskTypeAdapter().viewType = 50;
        // The adapter receives its own ArrayList copy of the list.
        getMaskTypeAdapter().maskTypeList = new ArrayList<>(maskTypeList);
        bindingView.maskList.setAdapter(getMaskTypeAdapter());
        bindingView.nextButton.setOnClickListener(new ScreenClickDispatcher(this, 28));
        // From here this fragment receives the adapter's MaskSelectListener callbacks.
        getMaskTypeAdapter().itemClickListener = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            maskNavigation = arguments.getString("mask_navigation", "DASHBOARD");
        }
    }

    public final MaskAdapter getMaskTypeAdapter() {
        // Throws UninitializedPropertyAccessException while the adapter field is unset.
        MaskAdapter adapter = maskTypeAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("maskTypeAdapter");
            throw null;
        }
        return adapter;
    }

    @Override
    public void onMaskTypeSelected(MaskType philipsMaskType) {
        // Each call overwrites the earlier choice, and a null argument clears it.
        this.selectedMaskType = philipsMaskType;
    }

    @Override
    public void onMaskModelSelected(MaskModel maskType) {
        // Model selection is not handled on the mask type screen.
    }
}
