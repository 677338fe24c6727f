/*
 * Shows the troubleshooting tips list and opens the matching screen when a tip is tapped. The view
 * model is created lazily from this fragment's own store through the provider lambdas built in the
 * constructor. onStart launches the tips load in the view model's scope. The observers registered
 * in onViewCreated feed navigation events, the video list and the loading state back into this
 * fragment. A tapped tip opens either a swipe guide or a video list, through the navigation graph
 * or through a transaction on the activity, depending on isFragmentNavigation.
 */
package com.philips.dreammapper.learn.view.troubleshoot;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.philips.dreammapper.learn.view.galreRex.GalreRexFragment;
import com.philips.dreammapper.learn.view.videolist.VideoListFragment;
import com.philips.dreammapper.learn.viewmodel.TroubleshootViewModel;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.respironics.learn.Videos;
import com.philips.sleepmapper.root.R;

import app.databinding.TroubleshootingFragmentBinding;
import app.learn.LoadTipsBlock;
import app.learn.ui.ListTextArrowDecoration;
import app.troubleshoot.TroubleshootListBuilder;
import app.troubleshoot.TroubleshootProgressHandler;
import app.troubleshoot.TroubleshootResultHandler;
import app.troubleshoot.TroubleshootAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TroubleshootingFragment extends Hilt_TroubleshootingFragment implements TroubleshootItemListener {
    public TroubleshootAdapter adapterTroubleShoot;
    public final Lazy viewModel;
    /**
     * Starts true and is overwritten in onViewCreated from the key_fragment_navigation argument
     * whenever arguments exist. A missing key reads as false.
     */
    public boolean isFragmentNavigation;
    /**
     * Non-null only between onCreateView and onDestroyView; methods that read it outside that
     * window fail a null check.
     */
    public TroubleshootingFragmentBinding binding;
    /**
     * Must be set before a tip other than the swipe-guide ones is tapped, otherwise onItemClick
     * throws an uninitialized-property exception.
     */
    public HashMap<String, List<Videos>> videoMap;

    public TroubleshootingFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // This owner lazy is unsynchronised and shared by the store, extras and factory providers,
        // so all three resolve the same owner, which is this fragment.
        Lazy lazyOf = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Nothing is created here; the view model is built from this fragment's store the first
        // time getTroubleshootViewModel reads the lazy.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TroubleshootViewModel.class), new ViewModelStoreProvider(lazyOf), new CreationExtrasProvider(null, lazyOf), new FactoryProvider(this, lazyOf));
        this.isFragmentNavigation = true;
    }

    public final TroubleshootViewModel getTroubleshootViewModel() {
        return (TroubleshootViewModel) this.viewModel.getValue();
    }

    /**
     * Requires a live binding and an assigned adapter. On each call the adapter gets the new items
     * and is set on the recycler view again.
     */
    public final void showTroubleshootItems(List<? extends TroubleshootItem> list) {
        TroubleshootingFragmentBinding progressRecyclerBinding = this.binding;
        Intrinsics.checkNotNull(progressRecyclerBinding);
        RecyclerView recyclerView = progressRecyclerBinding.recyclerView;
        TroubleshootAdapter adapterTroubleShoot = getAdapterTroubleShoot();
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        adapterTroubleShoot.setItems(list);
        recyclerView.setAdapter(getAdapterTroubleShoot());
        TroubleshootingFragmentBinding progressRecyclerBinding2 = this.binding;
        Intrinsics.checkNotNull(progressRecyclerBinding2);
        RecyclerView recyclerView2 = progressRecyclerBinding2.recyclerView;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Only the first call adds the divider decoration; without this check each new list would
        // stack another one.
        if (recyclerView2.getItemDecorationCount() == 0) {
            recyclerView2.addItemDecoration(new ListTextArrowDecoration(context, R.drawable.divider_view));
        }
    }

    /**
     * Returns the assigned adapter, or throws an uninitialized-property exception if none was ever
     * set.
     */
    public final TroubleshootAdapter getAdapterTroubleShoot() {
        TroubleshootAdapter troubleshootAdapter = this.adapterTroubleShoot;
        if (troubleshootAdapter != null) {
            return troubleshootAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterTroubleShoot");
        throw null;
    }

    @Override // com.philips.dreammapper.learn.view.troubleshoot.TroubleshootItemListener
    public void onItemClick(TroubleshootItem.TipItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // When shown inside another container, screens are added through the activity's
        // fragment manager instead of the navigation graph.
        if (Intrinsics.areEqual(item.itemId, "challenges-tips") || Intrinsics.areEqual(item.itemId, "comfort-fitting-tips")) {
            // This path uses the navigation graph and passes galreRexType under type_swipe_guide.
            // For example, a tip with type 2 arrives with type_swipe_guide equal to 2.
            if (!this.isFragmentNavigation) {
                Pair<String, Integer>[] pairArr = new Pair[1];
                pairArr[0] = new Pair<>("type_swipe_guide", item.galreRexType);
                NavHostFragment.findNavController(this).navigate(R.id.action_container_to_swipe_guide, BundleKt.bundleOf(pairArr));
                return;
            }
            // The activity is held weakly for this call only. If it is already gone, or has no
            // fragment manager, the tap does nothing.
            WeakReference weakReference = new WeakReference(getAppMainActivity());
            int galreRexType = item.galreRexType;
            GalreRexFragment galreRexFragment = new GalreRexFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type_swipe_guide", galreRexType);
            galreRexFragment.setArguments(bundle);
            FragmentActivity fragmentHost = (FragmentActivity) weakReference.get();
            if (fragmentHost != null) {
                FragmentManager fragmentManager = fragmentHost.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction builder = fragmentManager.beginTransaction();
                    // The guide is added on top of the current screen in the nav host container
                    // rather than replacing it. The back stack entry named after the class lets
                    // back remove it.
                    builder.add(R.id.nav_host_fragment, galreRexFragment, null);
                    builder.addToBackStack(GalreRexFragment.class.getSimpleName());
                    builder.setReorderingAllowed(true);
                    builder.commit();
                    return;
                }
                return;
            }
            return;
        } else if (!this.isFragmentNavigation) {
            NavController findNavController = NavHostFragment.findNavController(this);
            Pair<String, Object>[] pairArr2 = new Pair[3];
            pairArr2[0] = new Pair<>("video_tag_id", item.itemId);
            pairArr2[1] = new Pair<>("title_video_list", item.subSectionText);
            Pair<String, Object>[] pairArr3 = new Pair[2];
            HashMap<String, List<Videos>> hashMap2 = this.videoMap;
            if (hashMap2 != null) {
                pairArr3[0] = new Pair<>("VideoListFragment", hashMap2);
                pairArr3[1] = new Pair<>("key_fragment_navigation", Boolean.valueOf(this.isFragmentNavigation));
                // Here the flag sits inside the video_list map, whereas the fragment-manager
                // branch below puts it directly in the bundle. A destination reading both paths
                // must look in both places.
                pairArr2[2] = new Pair<>("video_list", MapsKt.hashMapOf(pairArr3));
                findNavController.navigate(R.id.action_dynamiccontainer_to_video_list, BundleKt.bundleOf(pairArr2));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("videoMap");
            throw null;
        } else {
            // Opens the video list through the activity's fragment manager. The same tag, title
            // and video map go directly into the new fragment's arguments.
            WeakReference weakReference2 = new WeakReference(getAppMainActivity());
            String itemId2 = item.itemId;
            String subSectionText2 = item.subSectionText;
            HashMap<String, List<Videos>> hashMap3 = this.videoMap;
            if (hashMap3 != null) {
                boolean fragmentNavigation = this.isFragmentNavigation;
                Intrinsics.checkNotNullParameter(itemId2, "tagId");
                Intrinsics.checkNotNullParameter(subSectionText2, "titleVideoList");
                VideoListFragment videoListFragment = new VideoListFragment();
                HashMap videoListArgs = new HashMap();
                videoListArgs.put("VideoListFragment", hashMap3);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("video_list", videoListArgs);
                bundle2.putString("video_tag_id", itemId2);
                bundle2.putString("title_video_list", subSectionText2);
                bundle2.putBoolean("key_fragment_navigation", fragmentNavigation);
                videoListFragment.setArguments(bundle2);
                FragmentActivity fragmentHost2 = (FragmentActivity) weakReference2.get();
                if (fragmentHost2 != null) {
                    FragmentManager fragmentManager2 = fragmentHost2.getSupportFragmentManager();
                    if (fragmentManager2 != null) {
                        FragmentTransaction builder2 = fragmentManager2.beginTransaction();
                        builder2.add(R.id.nav_host_fragment, videoListFragment, null);
                        builder2.addToBackStack(VideoListFragment.class.getSimpleName());
                        builder2.setReorderingAllowed(true);
                        builder2.commit();
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("videoMap");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.troubleshooting_fragment, container, false);
        // The id variable tracks which lookup is under way, so if a child is missing the exception
        // names that view.
        int i = R.id.pb_loading_indicator;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pb_loading_indicator);
        if (progressBar != null) {
            i = R.id.rv_troubleshoot;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_troubleshoot);
            if (recyclerView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this.binding = new TroubleshootingFragmentBinding(constraintLayout, progressBar, recyclerView);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        TroubleshootingFragmentBinding progressRecyclerBinding = this.binding;
        Intrinsics.checkNotNull(progressRecyclerBinding);
        // The adapter is a field that outlives the view, so it is detached from the recycler view
        // before the binding is dropped. After this, showTroubleshootItems would fail its null
        // check.
        progressRecyclerBinding.recyclerView.setAdapter(null);
        this.binding = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        TroubleshootViewModel troubleshootViewModel = getTroubleshootViewModel();
        Objects.requireNonNull(troubleshootViewModel);
        // A new load block is launched on every onStart, so each return to the screen loads the
        // tips again in the view model's scope.
        new LoadTipsBlock(troubleshootViewModel).launchIn(ViewModelKt.getViewModelScope(troubleshootViewModel));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observers are tied to the view lifecycle, so they stop with the view and are not
        // duplicated when the view is recreated. Each handler receives this fragment.
        getTroubleshootViewModel().navigationEvent.observe(getViewLifecycleOwner(), new FunctionObserver(new TroubleshootResultHandler(this)));
        getTroubleshootViewModel().getVideosLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(new TroubleshootListBuilder(this)));
        getTroubleshootViewModel().loadingState.observe(getViewLifecycleOwner(), new FunctionObserver(new TroubleshootProgressHandler(this)));
        // The adapter must already be assigned here, or this throws; from now on, taps reach
        // onItemClick.
        getAdapterTroubleShoot().itemClickListener = this;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read after the observers are registered. A missing key gives false, which sends taps
            // through the navigation graph.
            this.isFragmentNavigation = arguments.getBoolean("key_fragment_navigation");
        }
    }
}
