/*
 * Shows the equipment video list and routes item actions to the matching screen. The view model is
 * created lazily from providers that share one owner lazy. onCreateView builds the binding,
 * onViewCreated observes the view model's error, video and loading data on the view's lifecycle
 * and starts the video load, and onDestroyView releases the binding. onAction turns an action code
 * into navigation, either by adding a fragment over the activity's nav host container or through
 * the NavController, depending on navFromGalreRex.
 */
package com.philips.dreammapper.learn.view.equipment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ThreeViewLayoutHolder;
import app.equipment.EquipmentAdapter;
import app.learn.LoadEquipmentVideosContinuation;

import com.philips.dreammapper.learn.view.galreRex.GalreRexFragment;
import com.philips.dreammapper.learn.view.userguid.UserGuideFragment;
import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragment;
import com.philips.dreammapper.learn.viewmodel.EquipmentViewModel;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Objects;

import learn.equipment.callbacks.EquipmentErrorHandler;
import learn.equipment.callbacks.EquipmentListHandler;
import learn.equipment.callbacks.EquipmentProgressHandler;
import learn.video.VideoDetailModel;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import ui.SingleLiveEvent;

public final class EquipmentFragment extends Hilt_EquipmentFragment implements EquipmentListener {
    public static final int REQUEST_CODE_NONE = 0;

    /**
     * Non-null only between onCreateView and onDestroyView, so code that touches it outside that
     * window fails.
     */
    public ThreeViewLayoutHolder binding;
    public final kotlin.Lazy viewModelLazy;
    /**
     * Picks the navigation style in onAction: true adds fragments by manual transaction, false
     * uses the NavController.
     */
    public boolean navFromGalreRex = true;

    public EquipmentAdapter equipmentAdapter;

    public EquipmentFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode skips locking, so this lazy is meant for single-thread use. It resolves the
        // fragment itself as the ViewModelStoreOwner once and shares it with the store, extras and
        // factory providers.
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Nothing is created here; the view model is built on the first getValue call, in
        // getViewModel.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EquipmentViewModel.class), new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    public final EquipmentViewModel getViewModel() {
        return (EquipmentViewModel) viewModelLazy.getValue();
    }

    public final EquipmentAdapter getEquipmentAdapter() {
        EquipmentAdapter adapter = equipmentAdapter;
        if (adapter == null) {
            // Throws UninitializedPropertyAccessException naming the field when it was never
            // assigned, so the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("equipmentAdapter");
            throw null;
        }
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.equipment_fragment, viewGroup, false);
        ConstraintLayout root = (ConstraintLayout) inflate;
        // missingId tracks which view is being looked up, so the exception below names the first
        // one absent. For example, if the progress bar is found but rv_equipment is not, the
        // message names rv_equipment.
        int missingId = R.id.pb_loading_indicator;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pb_loading_indicator);
        if (progressBar != null) {
            missingId = R.id.rv_equipment;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_equipment);
            if (recyclerView != null) {
                this.binding = new ThreeViewLayoutHolder(root, root, progressBar, recyclerView, 0);
                ConstraintLayout layout = this.binding.getLayout();
                Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                return layout;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Detaches the adapter from the RecyclerView before dropping the binding. The adapter field
     * outlives the view, and unhooking it lets the old view hierarchy be collected. Reading
     * binding after this fails.
     */
    @Override
    public void onDestroyView() {
        ((RecyclerView) this.binding.thirdView).setAdapter((RecyclerView.Adapter) null);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observers are tied to the view lifecycle, so they stop at onDestroyView and are added
        // again with new handler instances each time the view is recreated.
        SingleLiveEvent liveData = getViewModel().errorMessageId;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        liveData.observe(viewLifecycleOwner, new LiveDataObserver(new EquipmentErrorHandler(this)));
        LiveData liveData2 = getViewModel().videos;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        liveData2.observe(viewLifecycleOwner2, new LiveDataObserver(new EquipmentListHandler(this)));
        LiveData liveData3 = getViewModel().loadingState;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        liveData3.observe(viewLifecycleOwner3, new LiveDataObserver(new EquipmentProgressHandler(this)));
        // getBoolean returns false when the key is absent, so a fragment with arguments but no
        // nav_from_swipe_guide switches to NavController navigation. With no arguments at all, the
        // default true stays.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.navFromGalreRex = arguments.getBoolean("nav_from_swipe_guide");
        }
        // Registers this fragment as the adapter's click target; getEquipmentAdapter throws if the
        // adapter was never set.
        getEquipmentAdapter().itemClickListener = this;
        EquipmentViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // Runs the load in the view model's scope, so it is cancelled when the view model is
        // cleared rather than when the view is destroyed. Each onViewCreated launches a new load.
        new LoadEquipmentVideosContinuation(viewModel).launchIn(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
    }

    // Actions 1, 2, 10-14 and 16-19 open the swipe guide, 4 opens a video, 15 opens the user guide.
    @Override
    public void onAction(int action, EquipmentEvent.VideoEvent videoEvent) {
        // Codes outside the listed groups, such as 3 or 20, fall through every branch and do
        // nothing.
        FragmentManager manager;
        if (!(action == 1 || action == 2)) {
            if (action == 4) {
                // Code 4 with no video payload does nothing.
                if (videoEvent != null) {
                    // Duration goes through Integer.parseInt, so "125" becomes 125; a non-numeric
                    // value throws NumberFormatException out of onAction.
                    VideoDetailModel videoDetailModel = new VideoDetailModel(videoEvent.title, videoEvent.description, Integer.parseInt(videoEvent.duration), videoEvent.subtitle, videoEvent.link);
                    if (this.navFromGalreRex) {
                        // The reference is read right away. If no activity or fragment manager is
                        // available, the action is dropped silently.
                        WeakReference weakReference2 = new WeakReference(getAppMainActivity());
                        VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("video_model", videoDetailModel);
                        videoDetailFragment.setArguments(bundle);
                        FragmentActivity activity = (FragmentActivity) weakReference2.get();
                        if (!(activity == null || (manager = activity.getSupportFragmentManager()) == null)) {
                            FragmentTransaction transaction = manager.beginTransaction();
                            // add, not replace, stacks the detail screen over the current content
                            // of nav_host_fragment, and the back stack entry lets Back remove it.
                            transaction.add(R.id.nav_host_fragment, videoDetailFragment, (String) null);
                            transaction.addToBackStack(videoDetailFragment.getClass().getSimpleName());
                            transaction.setReorderingAllowed(true);
                            transaction.commit();
                            return;
                        }
                        return;
                    }
                    // The NavController route passes the same model under the same "video_model"
                    // key as the manual transaction.
                    NavHostFragment.findNavController(this).navigate(R.id.action_videolist_to_videodetails, BundleKt.bundleOf(new kotlin.Pair<>("video_model", videoDetailModel)));
                    return;
                }
                return;
            } else if (!(action == 10 || action == 11 || action == 12 || action == 13 || action == 14)) {
                if (!(action == 16 || action == 17 || action == 18 || action == 19)) {
                    if (action != 15) {
                        return;
                    }
                    if (this.navFromGalreRex) {
                        WeakReference weakReference3 = new WeakReference(getAppMainActivity());
                        UserGuideFragment userGuideFragment = new UserGuideFragment();
                        FragmentActivity activity = (FragmentActivity) weakReference3.get();
                        if (activity != null && (manager = activity.getSupportFragmentManager()) != null) {
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.add(R.id.nav_host_fragment, userGuideFragment, (String) null);
                            // This transaction uses a fixed back stack name instead of the class
                            // simple name used for the other screens.
                            transaction.addToBackStack("UserGuideFragment");
                            transaction.setReorderingAllowed(true);
                            transaction.commit();
                            return;
                        }
                        return;
                    }
                    // No arguments are passed on this route, matching the manual path, which sets
                    // none either.
                    NavHostFragment.findNavController(this).navigate(R.id.action_dynamic_container_to_user_guide, (Bundle) null);
                    return;
                }
            }
        }
        // Both routes carry the action code under "type_swipe_guide", so action 12 arrives as 12
        // in the swipe guide's arguments.
        if (!this.navFromGalreRex) {
            NavController navController = NavHostFragment.findNavController(this);
            Integer valueOf = Integer.valueOf(action);
            int destinationId = R.id.action_container_to_swipe_guide;
            kotlin.Pair[] pairs = new kotlin.Pair[1];
            pairs[0] = new kotlin.Pair<>("type_swipe_guide", valueOf);
            navController.navigate(destinationId, BundleKt.bundleOf(pairs));
            return;
        }
        WeakReference weakReference4 = new WeakReference(getAppMainActivity());
        GalreRexFragment galreRexFragment = new GalreRexFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type_swipe_guide", action);
        galreRexFragment.setArguments(bundle2);
        FragmentActivity activity = (FragmentActivity) weakReference4.get();
        if (activity != null && (manager = activity.getSupportFragmentManager()) != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.nav_host_fragment, galreRexFragment, (String) null);
            transaction.addToBackStack(galreRexFragment.getClass().getSimpleName());
            transaction.setReorderingAllowed(true);
            transaction.commit();
            return;
        }
    }
}
