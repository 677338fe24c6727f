/*
 * Coaching hub screen with three sections (motivation, heart risk and feelings), each given a
 * title and a click that navigates through the activity's nav host controller. onCreateView
 * inflates the data-binding layout and stores it. onViewCreated runs after it and reads the
 * binding through getBinding, which throws if inflation has not happened. The screen view is
 * tracked for analytics, and touches on the main activity are re-enabled once every listener is
 * set.
 */
package com.philips.dreammapper.coaching.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import app.coaching.ui.NavigateToFeelings;
import app.coaching.ui.NavigateToHeartRisk;
import app.coaching.ui.NavigateToMotivation;

import app.databinding.AbstractScrollBinding;

import viewutils.ViewUtils;

import ui.helpers.DebouncedClickListener;

public final class CoachingFragment extends Hilt_CoachingFragment {

    public AbstractScrollBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = (AbstractScrollBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.coaching_fragment,
                container, false, null);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAdobeAnalyticsInterface().trackScreen("Coaching Screen");
        AbstractScrollBinding tabs = getBinding();
        TextView motivationTitle = tabs.sectionOne.textView;
        Context context = getContext();
        // getContext returns null once the fragment is detached, and the title is then set to null
        // instead of crashing.
        motivationTitle.setText(context != null ? context.getString(R.string.MOTIVATION_TITLE) : null);
        TextView heartRiskTitle = tabs.sectionTwo.textView;
        Context heartRiskContext = getContext();
        heartRiskTitle.setText(heartRiskContext != null ? heartRiskContext.getString(R.string.HEART_RISK_TITLE) : null);
        TextView feelingsTitle = tabs.sectionThree.textView;
        Context feelingsContext = getContext();
        feelingsTitle.setText(feelingsContext != null ? feelingsContext.getString(R.string.FEELINGS_TITLE) : null);
        AbstractScrollBinding clickBinding = getBinding();
        FragmentActivity activity = requireActivity();
        // Looks up the controller from the activity's nav_host_fragment view, so this fragment
        // must be hosted inside that activity layout, or the lookup throws IllegalStateException.
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        View motivationClick = clickBinding.sectionOne.getRoot();
        // The root of each section is the click target, and all three wrappers get the same 500L
        // value and share the one navController.
        motivationClick.setOnClickListener(new DebouncedClickListener(500L, new NavigateToMotivation(navController)));
        View hrClick = clickBinding.sectionTwo.getRoot();
        hrClick.setOnClickListener(new DebouncedClickListener(500L, new NavigateToHeartRisk(navController)));
        View feelingsClick = clickBinding.sectionThree.getRoot();
        feelingsClick.setOnClickListener(new DebouncedClickListener(500L, new NavigateToFeelings(navController)));
        // Called last, after every click listener is in place.
        ViewUtils.enableTouches(getAppMainActivity());
    }

    /**
     * Kotlin lateinit-style accessor: the call throws UninitializedPropertyAccessException
     * whenever binding is still null. The following throw null only satisfies Java's flow
     * analysis.
     */
    public final AbstractScrollBinding getBinding() {
        AbstractScrollBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}
