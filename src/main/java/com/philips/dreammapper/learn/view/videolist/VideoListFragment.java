/*
 * Shows a list of learning videos for one tag and opens the detail screen of the chosen video.
 * onCreateView binds the layout by hand and reads the tag id, title, navigation mode and a map of
 * videos from the arguments. onViewCreated sets up the toolbar and launches VideoListSuspendLambda
 * on the map. It also fills the recycler adapter whenever the view model's videos LiveData emits a
 * non-empty list. Clicks come back through ItemListener, and onVideoClicked opens the detail
 * screen by a fragment transaction or by the navigation graph, depending on isFragmentNavigation.
 */
package com.philips.dreammapper.learn.view.videolist;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragment;
import com.philips.dreammapper.learn.viewmodel.VideoListViewModel;
import com.philips.platform.uid.view.widget.Label;
import com.philips.respironics.learn.Videos;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

import app.databinding.ToolbarBinding;
import app.databinding.SwitchRootBinding;

import learn.apnea.adapter.ItemListener;
import learn.apnea.adapter.ItemModel;

import logging.Logger;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.LazyKt;

import app.ui.playercontrols.ScreenClickDispatcher;

import androidx.core.os.BundleKt;

import learn.video.VideoDetailModel;

import app.learn.apnea.ApneaRecyclerAdapter;

import app.learn.VideoListSuspendLambda;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VideoListFragment extends Hilt_VideoListFragment implements ItemListener {

    public SwitchRootBinding binding;

    /**
     * Read only through getAdapterVideoList, which throws while this field is null.
     */
    public ApneaRecyclerAdapter adapterVideoList;

    /**
     * Injected during onAttach; onCreateView throws UninitializedPropertyAccessException if it is
     * still null.
     */
    @Inject
    public Logger logger;

    public String videoTagId;
    public String screenTitle;
    /**
     * Inner map from the "VideoListFragment" entry of the "video_list" argument. It stays null
     * when either level is missing, and onViewCreated then launches no loading work.
     */
    public HashMap<String, List<Videos>> videoListMap;
    public static final int DEFAULT_VALUE = 0;
    /**
     * True until the arguments are read. Once a bundle exists, a missing "key_fragment_navigation"
     * entry reads as false and sends clicks through the navigation graph.
     */
    public boolean isFragmentNavigation = true ;
    /**
     * Holds the VideoListViewModel, which is not created until the first getValue call in
     * onViewCreated.
     */
    public final Lazy viewModelLazy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        // Records which required view failed. It starts at the toolbar container and moves to the
        // recycler id only when the toolbar exists but the recycler does not.
        int i = R.id.container_title_video_list;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.container_title_video_list);
        if (findChildViewById != null) {
            ToolbarBinding toolBar = ToolbarBinding.bind(findChildViewById);
            RecyclerView rvVideoList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_video_list);
            if (rvVideoList != null) {
                // onViewCreated later reads the toolbar back from rootLayout, and VideosHandler
                // reads the recycler from childView.
                this.binding = new SwitchRootBinding((ConstraintLayout) view, toolBar, rvVideoList, 0);
                Bundle arguments = getArguments();
                if (arguments != null) {
                    videoTagId = arguments.getString("video_tag_id");
                    screenTitle = arguments.getString("title_video_list");
                    isFragmentNavigation = arguments.getBoolean("key_fragment_navigation");
                }
                Bundle arguments2 = getArguments();
                if (arguments2 != null) {
                    Serializable serializable;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        serializable = arguments2.getSerializable("video_list", HashMap.class);
                    } else {
                        Serializable stored = arguments2.getSerializable("video_list");
                        // On older APIs, any stored value that is not a HashMap is treated as
                        // absent.
                        serializable = stored instanceof HashMap ? stored : null;
                    }
                    HashMap map = (HashMap) serializable;
                    if (map != null) {
                        // Only the entry under "VideoListFragment" is used; if it is missing, the
                        // earlier videoListMap is kept.
                        HashMap hashMap = (HashMap) map.get("VideoListFragment");
                        if (hashMap != null) {
                            this.videoListMap = hashMap;
                        }
                    }
                }
                Logger logger2 = this.logger;
                if (logger2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("logger");
                    throw null;
                }
                logger2.debug("VideoListFragment", "videoTagId : " + this.videoTagId + " screenTitle : " + this.screenTitle);
                SwitchRootBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                ConstraintLayout layout = binding.getLayout();
                Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                return layout;
            }
            i = R.id.rv_video_list;
        }
        // Reached only when a required child view is missing; the exception message gives the
        // resource name of that view.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        SwitchRootBinding switchRootBinding = binding;
        Intrinsics.checkNotNull(switchRootBinding);
        Label tvTitleToolbar = ((ToolbarBinding) switchRootBinding.rootLayout).tvTitleToolbar;

        SwitchRootBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((ToolbarBinding) binding1.rootLayout).tvTitleToolbar.setText((screenTitle == null) ? getString(R.string.LEARN_VIDEO) : screenTitle);
        binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((ToolbarBinding) binding1.rootLayout).btnNavigationBack.setOnClickListener(new ScreenClickDispatcher(this, 24));

        HashMap<String, List<Videos>> map = this.videoListMap;
        if (map != null) {
            VideoListViewModel viewModel = (VideoListViewModel) viewModelLazy.getValue();
            String tagId = videoTagId;
            Objects.requireNonNull(viewModel);
            // The coroutine runs in the view model's scope, so it outlives this view and is
            // cancelled only when the view model is cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new VideoListSuspendLambda(map, tagId, viewModel, null), 3, null);
        }
        // Routes adapter clicks to this fragment. The videos observer registered next uses the
        // view lifecycle owner, so it is removed with the view, and each new view registers a
        // fresh one.
        getAdapterVideoList().itemClickListener = this;

        ((VideoListViewModel) viewModelLazy.getValue()).videos.observe(getViewLifecycleOwner(), new ObserverAdapter(new VideosHandler()));
    }

    public VideoListFragment() {

        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner lazy is shared by the store, creation-extras and factory providers, so all
        // three resolve the same owner. LazyThreadSafetyMode.NONE means its first access is not
        // synchronized.
        Lazy viewModelOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Creating the view model is deferred until getValue; later calls return the same instance
        // from the owner's store.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoListViewModel.class), new ViewModelStoreProvider(viewModelOwner), new CreationExtrasProvider((Function0)null, viewModelOwner), new ViewModelFactoryProvider(this, viewModelOwner));

    }

    @Override
    public void onItemClicked(ItemModel.LinkItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void onVideoClicked(VideoDetailModel vdModel) {
        // This mode adds the detail screen over the container instead of replacing the list, so
        // the list stays underneath and back pops the "VideoDetailFragment" entry.
        if (isFragmentNavigation) {
            WeakReference weakReference = new WeakReference<>(this.getAppMainActivity());
            VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
            Bundle bundle = new Bundle();
            // The "video_model" key matches the one VideoDetailFragment reads in onCreateView.
            bundle.putParcelable("video_model", vdModel);
            videoDetailFragment.setArguments(bundle);
            FragmentActivity activity = (FragmentActivity)weakReference.get();
            // If the activity is gone, no transaction is made and the click has no effect.
            if (activity != null) {
                FragmentManager manager = activity.getSupportFragmentManager();
                if (manager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(R.id.nav_host_fragment, (Fragment)videoDetailFragment, (String)null);
                    transaction.addToBackStack("VideoDetailFragment");
                    transaction.setReorderingAllowed(true);
                    transaction.commit();
                }
            }
        } else {
            // Graph mode passes the model under the same key through the navigation action.
            NavHostFragment.findNavController(this).navigate(R.id.action_videolist_to_videodetails, BundleKt.bundleOf(new Pair<>("video_model", vdModel)));
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while adapterVideoList is null, so callers never
     * receive a null adapter.
     */
    public final ApneaRecyclerAdapter getAdapterVideoList() {
        ApneaRecyclerAdapter adapter = this.adapterVideoList;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterVideoList");
            throw null;
        }
        return adapter;
    }

    /**
     * Function1 that receives each videos emission. The Object overload unwraps the value and
     * returns Unit as the Kotlin function type expects.
     */
    private final class VideosHandler extends Lambda implements Function1 {
        VideosHandler() {
            super(1);
        }

        public Object invoke(Object value) {
            this.invoke((List)value);
            return Unit.INSTANCE;
        }

        public final void invoke(List list) {
            boolean it;
            // True for a null or empty list, in which case the adapter keeps its previous items.
            it = list != null && !list.isEmpty() ? false : true;
            if (!it) {
                ApneaRecyclerAdapter adapter = VideoListFragment.this.getAdapterVideoList();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                adapter.setItems(list);
                SwitchRootBinding switchRootBinding = VideoListFragment.this.binding;
                Intrinsics.checkNotNull(switchRootBinding);
                RecyclerView recyclerView = (RecyclerView) switchRootBinding.childView;
                // The adapter is set on the recycler again on every non-empty emission, not once
                // at creation.
                recyclerView.setAdapter(VideoListFragment.this.getAdapterVideoList());
            }
        }

    }

    @Override
    public void onDestroyView() {
        // The observer follows the view lifecycle, which ends before onDestroyView, so VideosHandler
        // never sees this cleared binding.
        binding = null;
        super.onDestroyView();
    }

}
