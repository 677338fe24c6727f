/*
 * Shows the therapy device instructions screen. onCreateView inflates InstructionsBindingBase into
 * mBinding. onViewCreated then sets the toolbar title and the back-button listener, fills six
 * bulleted step labels from string resources, and reports the screen to analytics. onViewCreated
 * reads mBinding, so it depends on onCreateView having run first.
 */
package com.philips.dreammapper.selrofen.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.InstructionsBindingBase;

import app.mibevio.TherapyFragmentClickListener;

public final class SelroFenInstructionsFragment extends Hilt_SelroFenInstructionsFragment {
    public static final int DEFAULT_FLAG = 0;
    public InstructionsBindingBase mBinding;
    /**
     * Prepended to each step label, giving lines such as "● " followed by the step text.
     */
    public final String bulletPrefix = "\u25CF ";

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // The base class runs its own onCreateView first; its returned view is discarded in favor
        // of the binding root.
        super.onCreateView(inflater, container, savedInstanceState);
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored so onViewCreated can reach the toolbar and step labels.
        mBinding = InstructionsBindingBase.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Label tvTitleToolbar = mBinding.includedToolbar.tvTitleToolbar;
        Intrinsics.checkNotNullExpressionValue(tvTitleToolbar, "mBinding.includeToolbar.tvTitleToolbar");
        setLabelText(tvTitleToolbar, R.string.SCREEN_THERAPY_DEVICE_INSTRUCTIONS);

        // The back button is handled by a TherapyFragmentClickListener built with this fragment
        // and selector 0.
        mBinding.includedToolbar.btnNavigationBack.setOnClickListener(new TherapyFragmentClickListener(this, 0));

        // Labels 01 to 03 show the three steps of option 1, and 04 to 06 show the three steps of
        // option 2.
        mBinding.title01.setText(bulletPrefix + getString(R.string.EQUIPMENT_INSTRUCTIONS_OPTION1_STEP1_LABEL));
        mBinding.title02.setText(bulletPrefix + getString(R.string.EQUIPMENT_INSTRUCTIONS_OPTION1_STEP2_LABEL));
        mBinding.title03.setText(bulletPrefix + getString(R.string.EQUIPMENT_INSTRUCTIONS_OPTION1_STEP3_LABEL));
        mBinding.title04.setText(bulletPrefix + getString(R.string.EQUIPMENT_INSTRUCTIONS_OPTION2_STEP1_LABEL));
        mBinding.title05.setText(bulletPrefix + getString(R.string.EQUIPMENT_INSTRUCTIONS_OPTION2_STEP2_LABEL));
        mBinding.title06.setText(bulletPrefix + getString(R.string.EQUIPMENT_INSTRUCTIONS_OPTION2_STEP3_LABEL));

        // Reports the screen name to the analytics interface each time the view is created.
        getAdobeAnalyticsInterface().trackScreen("Device Instructions Screen");
    }
}
