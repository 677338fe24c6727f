/*
 * Hosts one child screen under a titled toolbar, chosen by a name passed in the arguments.
 * newInstance packs the screen name and a dashboard flag into the arguments, and onCreateView
 * inflates the binding. onViewCreated reads both values back, sets the toolbar title and replaces
 * the container view with the matching child fragment. getBinding guards each binding access and
 * fails if the view has not been inflated yet.
 */
package com.philips.dreammapper.learn.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.BaseFragmentBinding;
import app.ui.playercontrols.ClickDispatcher;

import com.philips.dreammapper.help.view.ContactFragment;
import com.philips.dreammapper.learn.view.equipment.EquipmentFragment;
import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.platform.uid.view.widget.Label;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

/**
 * Fragment used to hold a child fragment chosen by the navigation argument.
 */
public final class DynamicContainerFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Default screen used when no name arrives in the arguments. The switch matches it against the
     * exact strings "EquipmentFragment", "TroubleshootFragment" and "ContactFragment".
     */
    public String currentFragmentName = "TroubleshootFragment";
    /**
     * Copied from the arguments in onViewCreated and passed on to the Equipment and
     * Troubleshooting children. It is false when no arguments are set, because getBoolean defaults
     * to false.
     */
    public boolean fromDashboardContainer;

    /**
     * The keys written here must match the ones read in onViewCreated. For example,
     * newInstance("ContactFragment", false) later shows the contact screen with the flag false.
     */
    public static final DynamicContainerFragment newInstance(String fragmentNavigation, boolean isFromDashboardContainer) {
        DynamicContainerFragment fragment = new DynamicContainerFragment();
        fragment.setArguments(BundleKt.bundleOf(
            new Pair<>("key_fragment_navigation", fragmentNavigation),
            new Pair<>("key_is_from_dashboard_container", isFromDashboardContainer)
        ));
        return fragment;
    }

    /**
     * Set in onCreateView and read through getBinding, so reading it before inflation fails with
     * an uninitialized-property error.
     */
    public BaseFragmentBinding binding;

    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = (BaseFragmentBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                com.philips.sleepmapper.root.R.layout.fragment_dynamic_container, container, false, null);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        getBinding().includedLayout.btnNavigationBack.setOnClickListener(new ClickDispatcher(this, 26));

        Bundle currentArgs = getArguments();
        if (currentArgs != null) {
            String fragmentName = currentArgs.getString("key_fragment_navigation");
            // A null string keeps the default name, so a missing key still shows the
            // troubleshooting screen.
            if (fragmentName != null) {
                currentFragmentName = fragmentName;
            }
        }

        Bundle currentArguments = getArguments();
        if (currentArguments != null) {
            fromDashboardContainer = currentArguments.getBoolean("key_is_from_dashboard_container");
        }

        // Children are added only on first creation. After a restore, the child fragment manager
        // brings back the earlier child itself, and replacing again would rebuild it for no
        // reason.
        if (savedInstanceState == null) {
            Fragment fragment = null;

            // Any other name matches no case and leaves fragment null. The container then stays
            // empty and the toolbar title is not set.
            switch (currentFragmentName) {
                case "EquipmentFragment":
                    Label tvTitleToolbar = getBinding().includedLayout.tvTitleToolbar;
                    Intrinsics.checkNotNullExpressionValue(tvTitleToolbar, "binding.containerTitle.tvTitleToolbar");
                    setLabelText(tvTitleToolbar, com.philips.sleepmapper.root.R.string.SCREEN_LEARN_EQUIPMENT_TAB_LABEL);
                    EquipmentFragment equipmentFragment = new EquipmentFragment();
                    equipmentFragment.setArguments(BundleKt.bundleOf(new Pair<>("nav_from_swipe_guide", fromDashboardContainer)));
                    fragment = equipmentFragment;
                    break;
                case "TroubleshootFragment":
                    Label tvTitleToolbar2 = getBinding().includedLayout.tvTitleToolbar;
                    Intrinsics.checkNotNullExpressionValue(tvTitleToolbar2, "binding.containerTitle.tvTitleToolbar");
                    setLabelText(tvTitleToolbar2, com.philips.sleepmapper.root.R.string.SCREEN_LEARN_TROUBLESHOOTING_TAB_LABEL);
                    TroubleshootingFragment troubleshootingFragment = new TroubleshootingFragment();
                    troubleshootingFragment.setArguments(BundleKt.bundleOf(new Pair<>("key_fragment_navigation", fromDashboardContainer)));
                    fragment = troubleshootingFragment;
                    break;
                case "ContactFragment":
                    Label tvTitleToolbar3 = getBinding().includedLayout.tvTitleToolbar;
                    Intrinsics.checkNotNullExpressionValue(tvTitleToolbar3, "binding.containerTitle.tvTitleToolbar");
                    setLabelText(tvTitleToolbar3, com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_CONTACT);
                    fragment = new ContactFragment();
                    break;
            }

            if (fragment != null) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager != null) {
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.replace(com.philips.sleepmapper.root.R.id.containerView, fragment);
                    // commitAllowingStateLoss lets the replace run even after state has been
                    // saved, though such a transaction is not kept if that state is later
                    // restored.
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Returns the inflated binding. The throw helper raises before the trailing throw null is
     * reached; that line only gives the method an ending with no return value.
     */
    public final BaseFragmentBinding getBinding() {
        BaseFragmentBinding baseFragmentBinding = this.binding;
        if (baseFragmentBinding != null) {
            return baseFragmentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
