/*
 * Hosts the dashboard tab bar and sends each selected tab to a screen in the activity's navigation
 * graph. Two view models are resolved lazily: a container view model kept in this fragment's own
 * store, and a main view model shared with the activity. onCreate reads the mask_model_success
 * argument, starts the dashboard services coroutine and requests the notification permission.
 * onCreateView inflates the binding and subscribes observers for the view's lifetime.
 * onViewCreated loads feed messages, may show the saved banner and watches the "key" saved-state
 * value, so mBinding must be non-null from onCreateView until onDestroyView clears it.
 */
package com.philips.dreammapper.dashboard.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.dashboard.PlayServicesObserver;
import app.dashboard.ConsentListObserver;
import app.dashboard.ConsentRefreshObserver;
import app.dashboard.DashboardFlagObserver;
import app.dashboard.EulaConsentObserver;
import app.dashboard.NavigateBackObserver;
import app.dashboard.NotificationCountObserver;
import app.dashboard.PasswordResetNavigator;
import app.dashboard.ProgressBarObserver;
import app.dashboard.RefreshTriggerObserver;

import app.databinding.TabsBinding;
import app.ui.playercontrols.ClickDispatcher;
import app.ui.playercontrols.ClickListener;

import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.main.viewmodel.AppMainViewModel;
import com.philips.platform.uid.view.widget.UIDNotificationBarBanner;
import com.philips.respironics.patientdetails.PatientDetailsResponse;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;

import com.google.android.material.tabs.TabLayout;

import kotlin.Lazy;
import kotlin.Unit;

import dashboard.coroutines.DashboardServicesCoroutine;
import dashboard.coroutines.FeedMessagesLoaderKt;

import permission.Permission;
import permission.PermissionManager;

import viewutils.ViewUtils;

public final class DashBoardContainerFragment extends Hilt_DashBoardContainerFragment implements TabLayout.OnTabSelectedListener {
    public static final int STABILITY;
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated dereferences it without a
     * null check, so it must only run while a view exists.
     */
    public TabsBinding mBinding;
    public boolean handled;
    public final Lazy dashBoardContainerViewModelLazy;
    public final Lazy appMainViewModelLazy;
    /**
     * Copied from the "mask_model_success" argument in onCreate and reset to false once the banner
     * is shown, so the banner appears at most once per flag read.
     */
    public boolean maskModelSuccess;

    /**
     * Observer for the "key" saved-state value. It shows the Integer as a message, then calls
     * remove("key") on the saved state of both the current and the previous back stack entries.
     */
    public final class ObserverAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public ObserverAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Integer num = (Integer) obj;
            DashBoardContainerFragment dashBoardContainerFragment = DashBoardContainerFragment.this;
            // checkNotNullExpressionValue throws when the posted value is null, so a null under
            // "key" never reaches showErrorDialog.
            Intrinsics.checkNotNullExpressionValue(num, "it");
            // The dialog's callback does nothing beyond returning Unit.
            dashBoardContainerFragment.showErrorDialog(num, () -> Unit.INSTANCE);
            // Removing "key" from the current entry means a later getLiveData("key") there starts
            // without the old value, so a recreated view does not show the same message again.
            NavBackStackEntry currentEntry = androidx.navigation.fragment.NavHostFragment.findNavController(DashBoardContainerFragment.this).getCurrentBackStackEntry();
            if (currentEntry != null) {
                SavedStateHandle handle = currentEntry.getSavedStateHandle();
                if (handle != null) {
                    handle.remove("key");
                }
            }
            // The previous entry may also hold "key", so it is cleared there too; a missing entry
            // or handle is just skipped.
            NavBackStackEntry previousEntry = androidx.navigation.fragment.NavHostFragment.findNavController(DashBoardContainerFragment.this).getPreviousBackStackEntry();
            if (previousEntry != null) {
                SavedStateHandle handle2 = previousEntry.getSavedStateHandle();
                if (handle2 != null) {
                    handle2.remove("key");
                }
            }
            return Unit.INSTANCE;
        }
    }

    static {
        STABILITY = 0;
    }

    public DashBoardContainerFragment() {
        // FragmentGetter returns this fragment, so the fragment itself is the owner of the
        // container view model. LazyThreadSafetyMode.NONE takes no lock, so the owner must be read
        // from one thread only.
        FragmentGetter fragmentGetter = new FragmentGetter(this);
        Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerGetter(fragmentGetter));
        // The container view model lives in this fragment's store. Its extras and factory come
        // from the same owner, with the fallbacks in OwnerCreationExtrasGetter and
        // OwnerViewModelFactoryGetter.
        this.dashBoardContainerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DashBoardContainerViewModel.class), new OwnerViewModelStoreGetter(ownerLazy), new OwnerCreationExtrasGetter(null, ownerLazy), new OwnerViewModelFactoryGetter(this, ownerLazy));
        // The main view model uses the activity's store, extras and factory, so every fragment of
        // that activity receives the same instance.
        this.appMainViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppMainViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityCreationExtrasGetter(null, this), new ActivityViewModelFactoryGetter(this));
    }

    /**
     * The first call builds the view model through the activity getters, so it must come after the
     * fragment is attached.
     */
    public final AppMainViewModel appMainViewModel() {
        return (AppMainViewModel) this.appMainViewModelLazy.getValue();
    }

    /** The activity's view model, shared with the dashboard tab (RefreshTriggerObserver asks it to reload). */
    public final AppMainViewModel getSharedViewModel() {
        return appMainViewModel();
    }

    /**
     * The first call resolves the fragment-scoped container view model; later calls return the
     * same one.
     */
    public final DashBoardContainerViewModel dashBoardContainerViewModel() {
        return (DashBoardContainerViewModel) this.dashBoardContainerViewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        PermissionManager permissionManager;
        Permission[] permissionArr;
        super.onCreate(bundle);
        // With no arguments, maskModelSuccess keeps its default of false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.maskModelSuccess = arguments.getBoolean("mask_model_success");
        }
        DashBoardContainerViewModel viewModel = dashBoardContainerViewModel();
        // The services coroutine runs in the container view model's scope, so it outlives view
        // recreation and ends when that view model is cleared.
        coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new DashboardServicesCoroutine(viewModel, null), 3, null);
        // The permission manager gets only a weak reference, so it does not keep the fragment
        // alive.
        WeakReference weakReference = new WeakReference(this);
        permissionManager = new PermissionManager(weakReference, null, null);
        permissionArr = new Permission[]{Permission.NotificationPermission.INSTANCE};
        // The notification permission must be in pendingPermissions before requestPermissions
        // runs; DashboardFlagObserver receives the outcome.
        Collection collection = permissionManager.pendingPermissions;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        collection.addAll(java.util.Arrays.asList(permissionArr));
        permissionManager.requestPermissions(new DashboardFlagObserver(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int i = TabsBinding.defaultIndex;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        TabsBinding tabsBinding = (TabsBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dashboard_container_fragment, viewGroup, false);
        this.mBinding = tabsBinding;
        Intrinsics.checkNotNull(tabsBinding);
        (tabsBinding.tabLayout).addOnTabSelectedListener(this);
        // Every observer is bound to the view lifecycle owner, so it stops at onDestroyView and a
        // recreated view subscribes again without duplicates. Each handler is wrapped in
        // LambdaObserver.
        LiveData liveData = dashBoardContainerViewModel().selectedIndex;
        (liveData).observe(getViewLifecycleOwner(), new LambdaObserver(new NotificationCountObserver(this)));
        (dashBoardContainerViewModel().errorMessage).observe(getViewLifecycleOwner(), new LambdaObserver(new EulaConsentObserver(this)));
        (dashBoardContainerViewModel().navigateBack).observe(getViewLifecycleOwner(), new LambdaObserver(new NavigateBackObserver(this)));
        (appMainViewModel().consentList).observe(getViewLifecycleOwner(), new LambdaObserver(new ConsentListObserver(this)));
        (appMainViewModel().consentRefresh).observe(getViewLifecycleOwner(), new LambdaObserver(new ConsentRefreshObserver(this)));
        (dashBoardContainerViewModel().passwordReset).observe(getViewLifecycleOwner(), new LambdaObserver(new PasswordResetNavigator(this)));
        (dashBoardContainerViewModel().progressVisible).observe(getViewLifecycleOwner(), new LambdaObserver(new ProgressBarObserver(this)));
        (dashBoardContainerViewModel().refreshTrigger).observe(getViewLifecycleOwner(), new LambdaObserver(new RefreshTriggerObserver(this)));
        ViewDataBinding binding = this.mBinding;
        // checkNotNull throws if the binding is missing, so a null root is never returned.
        Intrinsics.checkNotNull(binding);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The patient details held on the PatientDetailsResponse companion are cleared only when
        // the fragment itself is destroyed, not when just its view goes.
        PatientDetailsResponse.Companion.clearPatientDetailsData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Clearing the arguments drops mask_model_success from this bundle.
            arguments.clear();
        }
        // The shared view model is told the dashboard is no longer active. setValue must run on
        // the main thread, as it does in this lifecycle callback.
        appMainViewModel().dashboardActive.setValue(Boolean.FALSE);
    }

    @Override
    public final void onDestroyView() {
        // The binding is released before super, so nothing here holds the destroyed view
        // hierarchy.
        this.mBinding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Reselecting a tab does nothing, so the shown screen and its back stack stay as they are.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        NavController navController;
        // With no activity there is no NavController, and neither the pop nor the navigation
        // happens.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            navController = Navigation.findNavController(activity, R.id.fragmentContainerView);
        } else {
            navController = null;
        }
        if (navController != null) {
            // Pops up to and including dashboard_navigation, so each tab starts from a fresh stack
            // instead of piling screens up. A null tab or a tab without a custom view still gets
            // this pop but no navigation.
            navController.popBackStack(R.id.dashboard_navigation, true);
        }
        if (tab != null) {
            View view = tab.getCustomView();
            if (view != null) {
                // Each tab's custom view needs a tag; a null tag throws at toString.
                String tag = view.getTag().toString();
                // dashboard_screen is the default. For example, the coaching tag gives
                // coaching_screen, the learn tag gives learn_screen, and a tag matching none of
                // the three falls back to dashboard_screen.
                boolean isDashboard = Intrinsics.areEqual(tag, getString(R.string.TAG_TAB_ID_DASHBOARD));
                int destination = R.id.dashboard_screen;
                if (!isDashboard) {
                    if (Intrinsics.areEqual(tag, getString(R.string.TAG_TAB_ID_COACHING))) {
                        destination = R.id.coaching_screen;
                    } else if (Intrinsics.areEqual(tag, getString(R.string.TAG_TAB_ID_LEARN))) {
                        destination = R.id.learn_screen;
                    }
                }
                if (navController != null) {
                    navController.navigate(destination, null);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DashBoardContainerViewModel viewModel = dashBoardContainerViewModel();
        LiveData liveData = null;
        // Feed messages load in the container view model's scope each time a view is created, so a
        // recreated view starts another load.
        coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, (kotlin.jvm.functions.Function2) (scope, c) -> FeedMessagesLoaderKt.loadFeedMessages(viewModel, (kotlin.coroutines.Continuation) c), 3, null);
        // Play-services availability comes from the activity-shared view model and is observed
        // only while the view exists.
        appMainViewModel().playServicesAvailable.observe(getViewLifecycleOwner(), new LambdaObserver(new PlayServicesObserver(this)));
        ((ImageView) this.mBinding.includedContent.firstView).setOnClickListener(new ClickListener(this, 15));
        ((ImageView) this.mBinding.includedContent.secondView).setOnClickListener(new ClickDispatcher(this, 18));
        // The flag is cleared before the banner is shown, so a later onViewCreated on this
        // instance skips it.
        if (this.maskModelSuccess) {
            this.maskModelSuccess = false;
            UIDNotificationBarBanner uIDNotificationBarBanner = this.mBinding.bannerView;
            Intrinsics.checkNotNullExpressionValue(uIDNotificationBarBanner, "mBinding.notificationbanner");
            ViewUtils.showSavedBanner(uIDNotificationBarBanner);
        }
        // With no current back stack entry or handle, no "key" observer is attached.
        NavBackStackEntry entry = androidx.navigation.fragment.NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        if (entry != null) {
            SavedStateHandle handle = entry.getSavedStateHandle();
            if (handle != null) {
                // Reuse the live data kept for "key" on the saved state, created and stored when missing.
                liveData = handle.getLiveData("key");
                // ObserverAction shows the posted message and then removes "key" from both
                // entries.
                liveData.observe(getViewLifecycleOwner(), new LambdaObserver(new ObserverAction()));
            }
        }
    }
}
