/*
 * Shows a help screen with a tab strip whose pages are swapped in a child container. onCreateView
 * inflates and stores the binding. onViewCreated then wires the tabs and toolbar and puts the FAQ
 * page in place, and the tab listener replaces the page on each selection. onResume jumps straight
 * to the contact page when the arguments carry a true "_isGenericError" flag, then clears that
 * flag. Every page change goes through a child fragment transaction on
 * R.id.help_fragment_container, so the pages belong to this fragment's child manager. getBinding
 * must only be called after onCreateView has run.
 */
package com.philips.dreammapper.help.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.TabsLayoutBinding;

import app.ui.playercontrols.ClickListener;

import dashboard.therapycard.AbstractTabSelectedListener;

import com.google.android.material.tabs.TabLayout;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class HelpFragment extends Hilt_HelpFragment {
    public static final int INITIAL_TAB_INDEX = 0;
    /**
     * A fresh page is built on each selection rather than reused, and replace drops whatever page
     * the container held. The transaction is only committed while getActivity() returns an
     * activity, so a selection that arrives when there is none changes nothing.
     */
    public final AbstractTabSelectedListener tabListener = new AbstractTabSelectedListener() {
        @Override
        public void onPositionSelected(int position) {
            // Position 0 shows the FAQ page, every other position the contact page
            BaseFragment baseFragment = position == 0 ? new FaqFragment() : new ContactFragment();
            FragmentActivity activity = (FragmentActivity) new WeakReference(HelpFragment.this.getActivity()).get();
            if (activity != null) {
                FragmentManager supportFragmentManager = HelpFragment.this.getChildFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(R.id.help_fragment_container, baseFragment);
                    transaction.commit();
                }
            }
        }
    };
    public TabsLayoutBinding binding;

    /**
     * Throws Kotlin's uninitialized-property exception when called before onCreateView has stored
     * the binding; the trailing throw is never reached.
     */
    public final TabsLayoutBinding getBinding() {
        TabsLayoutBinding tabsLayoutBinding = this.binding;
        if (tabsLayoutBinding != null) {
            return tabsLayoutBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int defaultTag = TabsLayoutBinding.DEFAULT_TAG;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        TabsLayoutBinding inflate = (TabsLayoutBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Bundle arguments = getArguments();
        // After a generic error the contact page is opened once, then the flag is cleared
        if (arguments != null && arguments.getBoolean("_isGenericError")) {
            WeakReference weakReference = new WeakReference(getActivity());
            ContactFragment contactFragment = new ContactFragment();
            FragmentActivity activity = (FragmentActivity) weakReference.get();
            if (activity != null) {
                FragmentManager supportFragmentManager = getChildFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(R.id.help_fragment_container, contactFragment);
                    transaction.commit();
                }
            }
            // Selecting index 1 keeps the tab strip in step with the contact page just committed;
            // getTabAt returns null when the layout has no tab at that index, and then nothing is
            // selected.
            TabLayout.Tab tabAt = getBinding().tabsLayout.getTabAt(1);
            if (tabAt != null) {
                tabAt.select();
            }
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                // Writing false back into the same arguments bundle means a later resume, for
                // example after returning from another screen, leaves the current page alone.
                arguments2.putBoolean("_isGenericError", false);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getAdobeAnalyticsInterface().trackScreen("Help Screen");
        // The listener only reacts to selections; the first page is put in place directly by the
        // transaction below, not through a tab event.
        getBinding().tabsLayout.addOnTabSelectedListener(this.tabListener);
        TabsLayoutBinding binding = getBinding();
        Context context = getContext();
        // With no context, the title text is set to null.
        binding.toolbar.titleText.setText(context == null ? null : context.getString(R.string.SCREEN_PROFILE_HELP));
        binding.toolbar.backButton.setOnClickListener(new ClickListener(this, 21));
        WeakReference weakReference = new WeakReference(getActivity());
        FaqFragment faqFragment = new FaqFragment();
        FragmentActivity activity = (FragmentActivity) weakReference.get();
        if (activity != null) {
            FragmentManager supportFragmentManager = getChildFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.help_fragment_container, faqFragment);
                transaction.commit();
            }
        }
    }
}
