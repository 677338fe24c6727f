/*
 * Fills the about screen's static text once its view exists. onCreateView inflates the layout and
 * keeps the binding in mBinding. onViewCreated, which must run after it, logs a screen view,
 * writes the title, year line, release and identifier labels, wires the back button and picks the
 * identifier icon for the current night mode.
 */
package com.philips.dreammapper.about;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.UserGuideDetailBindingBase;
import androidx.databinding.DataBindingUtil;
import app.ui.playercontrols.ScreenClickDispatcher;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AboutFragment extends Hilt_AboutFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set only in onCreateView; onViewCreated throws an uninitialized-property exception if it is
     * still null when the view is created.
     */
    public UserGuideDetailBindingBase mBinding;
    /**
     * Shown as-is in the cleaning6 label only; the other version texts below are separate literals
     * and do not read this field.
     */
    public String version = "3.0.3";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching to container, because the fragment framework
        // adds the returned root view itself.
        mBinding = (UserGuideDetailBindingBase) DataBindingUtil.inflate(inflater,
                R.layout.fragment_about, container, false);
        View view = mBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getAdobeAnalyticsInterface().trackScreen("About Screen");
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        mBinding.header.tvTitleToolbar.setText(requireContext().getString(R.string.SCREEN_PROFILE_ABOUT));
        TextView firstLabel = mBinding.caution;
        // The pattern starts with a space, so the label reads a space, the four-digit current year
        // in the default locale, then the period appended below.
        SimpleDateFormat formatter = new SimpleDateFormat(" yyyy", Locale.getDefault());
        long yourmilliseconds = System.currentTimeMillis();
        Date resultdate = new Date(yourmilliseconds);
        firstLabel.setText(formatter.format(resultdate) + ".");
        mBinding.stap.setText("2025-03-31");
        mBinding.cleaning6.setText(version);
        mBinding.cleaning1.setText(" 3.0.3.312");
        mBinding.titleCleaning3.setText(requireContext().getString(R.string.ABOUT_ANDROID_UDI_NUMBER)+" 3.0.3");
        // The dispatcher gets this fragment and a fixed code that selects its action inside that
        // class.
        mBinding.header.btnNavigationBack.setOnClickListener(
                new ScreenClickDispatcher(this, 3));

        // Only a defined night mode picks an icon; otherwise the layout default stays
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            AppCompatImageView udiImageView = mBinding.yellowMarkImage;
            udiImageView.setImageResource(R.drawable.ic_faq_dark_udi_symbol);
        } else if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            AppCompatImageView udiImageView = mBinding.yellowMarkImage;
            udiImageView.setImageResource(R.drawable.ic_faq_udi_symbol);
        }
    }
}
