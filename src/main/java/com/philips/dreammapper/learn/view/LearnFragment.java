/*
 * Shows the learn section as three tabs, Apnea, Equipment and Troubleshooting, and loads its
 * content through a view model. The constructor builds the view-model lazy from the provider
 * functions and creates the tab listener. onCreateView registers that listener on the inflated
 * tabs. onViewCreated reports the first screen, starts the content load and observes navigation
 * events. onDestroyView and onDestroy remove the listener and empty the repository caches. Each
 * tab selection replaces the content container in the activity and reports the matching screen
 * name.
 */
package com.philips.dreammapper.learn.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.TabsBindingBase;
import learn.LoadLearnContent;
import app.learn.ui.ApneaNavigationHandler;

import analytics.AnalyticsTracker;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.LazyKt;

import dashboard.therapycard.AbstractTabSelectedListener;

import com.philips.dreammapper.learn.view.apnea.ApneaFragment;
import com.philips.dreammapper.learn.view.equipment.EquipmentFragment;
import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment;
import com.philips.dreammapper.learn.viewmodel.LearnViewModel;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import ui.SingleLiveEvent;

import java.lang.ref.WeakReference;

/**
 * Fragment that holds the Apnea, Equipment and Troubleshooting tabs.
 */
public final class LearnFragment extends Hilt_LearnFragment {

    public static final int DEFAULT_TAB_POSITION = 0;

    public TabsBindingBase binding;
    /**
     * Resolved on the first getViewModel call, not in the constructor. The chain runs this
     * fragment through FragmentProvider and StoreOwnerProvider into ownerLazy, which the store,
     * extras and factory providers all read.
     */
    public final Lazy viewModelLazy;

    public LearnFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode takes no lock, so the owner must first be read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LearnViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));
        tabSelectedListener = new AbstractTabSelectedListener() {
            // Swaps the tab content and reports the shown screen to analytics.
            @Override
            public void onPositionSelected(int position) {
                BaseFragment fragment;
                // Position 0 maps to Apnea, 1 to Equipment, and every other position to
                // Troubleshooting.
                if (position == 0) {
                    fragment = new ApneaFragment();
                } else if (position == 1) {
                    fragment = new EquipmentFragment();
                } else {
                    fragment = new TroubleshootingFragment();
                }
                FragmentActivity activity = (FragmentActivity) new WeakReference<>(LearnFragment.this.getActivity()).get();
                // Once the fragment is detached, the activity is null and no transaction is made,
                // but the analytics report below still runs.
                if (activity != null) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    if (manager != null) {
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(com.philips.sleepmapper.root.R.id.learn_fragment_container, fragment);
                        transaction.commit();
                    }
                }

                AnalyticsTracker tracker = LearnFragment.this.getAdobeAnalyticsInterface();
                String screenName;
                if (position == 0) {
                    screenName = "Learn Screen: Apnea";
                } else if (position == 1) {
                    screenName = "Learn Screen: Equipment";
                } else if (position == 2) {
                    screenName = "Learn Screen: Troubleshoot";
                } else {
                    // Positions outside 0 to 2 report the Apnea screen name.
                    screenName = "Learn Screen: Apnea";
                }
                tracker.trackState(screenName);
            }
        };
    }

    public final LearnViewModel getViewModel() {
        return (LearnViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Inflates the tabs layout and registers the tab selection listener.
     *
     * @param inflater  LayoutInflater
     * @param container ViewGroup
     * @param state     Bundle
     * @return view View
     */
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle state) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = (TabsBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater,
                com.philips.sleepmapper.root.R.layout.learn_fragment, container, false, null);
        binding.tabsLayout.addOnTabSelectedListener(tabSelectedListener);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the response, video and filtered-video maps in the view model's repository when
        // the fragment itself is destroyed, not just its view.
        LearnViewModel model = getViewModel();

        model.repository.responsesByTag.clear();
        model.repository.videosCache.clear();
        model.repository.filteredVideosByTag.clear();
    }

    @Override
    public void onDestroyView() {
        // The listener must be removed while binding is still set. After this, binding stays null
        // until the next onCreateView.
        binding.tabsLayout.removeOnTabSelectedListener(tabSelectedListener);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reports Apnea because tab 0 is shown first; the listener reports later tab changes.
        getAdobeAnalyticsInterface().trackState("Learn Screen: Apnea");
        LearnViewModel model = getViewModel();
        // The load runs in the view model's scope, so it ends with the view model rather than with
        // the view.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, 0, new LoadLearnContent(model, null), 3, null);
        SingleLiveEvent eventsToHandle = getViewModel().navigationEvent;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Observing with the view's lifecycle owner stops delivery to the handler once the view is
        // destroyed.
        eventsToHandle.observe(viewLifecycleOwner, new FunctionObserver(new ApneaNavigationHandler(this)));
    }

    /**
     * Created in the constructor and shared by onCreateView and onDestroyView, so the same
     * instance is added and then removed.
     */
    public final AbstractTabSelectedListener tabSelectedListener;
}
