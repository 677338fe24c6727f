/*
 * Shows the apnea learning screen. It inflates a progress bar, a video list and a toolbar into a
 * binding, observes three streams from an ApneaViewModel, and stacks detail screens over itself
 * when an item or a video is clicked. The view model is created lazily through the provider
 * lambdas in this package, with this fragment as the root of the owner chain. onCreateView must
 * run before onViewCreated and onDestroyView, because both read the binding it sets and
 * onDestroyView clears it. On view creation it either republishes apnea videos the repository
 * already holds or starts a load in the view model's scope.
 */
package com.philips.dreammapper.learn.view.apnea;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import learn.apnea.adapter.ApneaRecyclerViewAdapter;
import learn.apnea.adapter.ItemListener;
import learn.apnea.adapter.ItemModel;
import app.apnea.ApneaErrorHandler;
import app.apnea.ApneaLoadingHandler;
import app.apnea.ApneaVideosLoader;
import coroutines.CoroutineLauncher;
import app.databinding.ApneaFragmentBinding;
import app.databinding.ToolbarBinding;
import app.learn.LoadLearnResponseContinuation;
import app.ui.playercontrols.ScreenClickDispatcher;
import ui.SingleLiveEvent;
import androidx.lifecycle.ViewModelKt;
import learn.video.VideoDetailModel;
import androidx.viewbinding.ViewBindings;

import com.philips.dreammapper.learn.view.galreRex.GalreRexFragment;
import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragmentDF;
import com.philips.dreammapper.learn.viewmodel.ApneaViewModel;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.respironics.learn.VideoRequestBody;
import com.philips.sleepmapper.root.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Implements ItemListener so that link items and videos route their clicks to this fragment.
 */
public final class ApneaFragment extends Hilt_ApneaFragment implements ItemListener {
    public static final int DEFAULT_VALUE;
    /**
     * Non-null only between onCreateView and onDestroyView; the checkNotNull calls in
     * onViewCreated rely on that window.
     */
    public ApneaFragmentBinding binding;
    /**
     * Read from the "nav_from_swipe_guide" argument; when true this screen shows its own toolbar
     * with a back button.
     */
    public boolean navFromGalreRex;
    /**
     * Assigned outside this class; reading it through getAdapterApneaVideoList before assignment
     * throws.
     */
    public ApneaRecyclerViewAdapter adapterApneaVideoList;
    /**
     * Built once in the constructor; the ApneaViewModel is not created until getViewModel first
     * reads it.
     */
    public final Lazy viewModelLazy;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onItemClicked(final ItemModel.LinkItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The activity is read through a weak reference, and a null activity or manager silently
        // skips navigation.
        final WeakReference appMainActivity = new WeakReference<>(getAppMainActivity());
        final int intValue = item.code;
        final GalreRexFragment fragment = new GalreRexFragment();
        final Bundle arguments = new Bundle();
        // The link item's code is passed to the new screen under "type_swipe_guide".
        arguments.putInt("type_swipe_guide", intValue);
        fragment.setArguments(arguments);
        final FragmentActivity fragmentActivity = (FragmentActivity) appMainActivity.get();
        if (fragmentActivity != null) {
            final FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                final FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                // add rather than replace keeps this fragment under the new one in
                // nav_host_fragment, and the back-stack entry named after the class lets Back pop
                // it.
                backStackRecord.add(R.id.nav_host_fragment, fragment, null);
                backStackRecord.addToBackStack(fragment.getClass().getSimpleName());
                backStackRecord.setReorderingAllowed(true);
                backStackRecord.commit();
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // Inflates without attaching, because the fragment manager attaches the returned view to
        // the container itself.
        final View inflate = layoutInflater.inflate(R.layout.apnea_fragment, viewGroup, false);
        final ConstraintLayout root = (ConstraintLayout) inflate;
        // Tracks the id being looked up so a missing view can be named in the error
        int i = R.id.pb_loading_indicator;
        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pb_loading_indicator);
        if (progressBar != null) {
            i = R.id.rv_apnea_video_list;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_apnea_video_list);
            if (recyclerView != null) {
                i = R.id.title_apnea;
                final View viewById2 = ViewBindings.findChildViewById(inflate, R.id.title_apnea);
                if (viewById2 != null) {

                    // The title view is an included layout, so it gets its own ToolbarBinding.
                    final ToolbarBinding bind = ToolbarBinding.bind(viewById2);

                    binding = new ApneaFragmentBinding(root, root, progressBar, recyclerView, bind);
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's id, so a missing
        // list, for example, reports rv_apnea_video_list.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        // Throws if the binding was never set or was already cleared.
        Intrinsics.checkNotNull(binding);
        final ApneaFragmentBinding binding = this.binding;
        final RecyclerView recyclerView = binding.recyclerView;
        // Detaches the adapter before the binding is dropped, so the destroyed list no longer
        // references the adapter held in adapterApneaVideoList.
        recyclerView.setAdapter(null);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each observer is bound to the view lifecycle, so it stops receiving updates when the
        // view is destroyed, and a recreated view registers new ones.
        final SingleLiveEvent videos = getViewModel().videos;
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // ObserverAdapter forwards each emitted value to the handler, which was built with this
        // fragment.
        videos.observe(viewLifecycleOwner, new ObserverAdapter(new ApneaVideosLoader(this)));
        // This holds the view model's errorMessageId event, which drives ApneaErrorHandler.
        final SingleLiveEvent loadingState = getViewModel().errorMessageId;
        final LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        loadingState.observe(viewLifecycleOwner2, new ObserverAdapter(new ApneaErrorHandler(this)));
        // This holds the view model's loadingState, which drives ApneaLoadingHandler.
        final LiveData errorState = getViewModel().loadingState;
        final LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        errorState.observe(viewLifecycleOwner3, new ObserverAdapter(new ApneaLoadingHandler(this)));

        final Bundle arguments = getArguments();
        // Without arguments the flag keeps its current value, which is false for a new instance.
        if (arguments != null) {
            navFromGalreRex = arguments.getBoolean("nav_from_swipe_guide");
        }

        // With the flag set, the included toolbar is shown, titled with the apnea tab label, and
        // its back button is given a ScreenClickDispatcher built from this fragment and 21.
        if (navFromGalreRex) {
            final ApneaFragmentBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);

            final View root = binding.includedToolbar.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.titleApnea.root");
            root.setVisibility(View.VISIBLE);

            final ApneaFragmentBinding binding1 = this.binding;
            Intrinsics.checkNotNull(binding1);
            binding1.includedToolbar.tvTitleToolbar.setText(getString(R.string.SCREEN_LEARN_APNEA_TAB_LABEL));

            final ApneaFragmentBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.includedToolbar.btnNavigationBack.setOnClickListener(new ScreenClickDispatcher(this, 21));
        }

        final ApneaViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);

        // The request holds one tag list that contains only "apnea".
        VideoRequestBody body = new VideoRequestBody(CollectionsKt.listOf(CollectionsKt.listOf("apnea")), 1);

        // Serve the cached videos when the repository already holds apnea videos, else load them
        if (viewModel.repository.responsesByTag.get("apnea") != null) {
            viewModel.successStateMutable.setValue(true);
            viewModel.videos.setValue(viewModel.repository.responsesByTag.get("apnea"));
            // Returning here skips the load, so the request body built above is not used on this
            // path.
            return;
        }
        // The load runs as a coroutine in the view model's scope, so it is cancelled when the view
        // model is cleared rather than when this view is destroyed.
        new LoadLearnResponseContinuation(viewModel, body).launchIn(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
    }

    /**
     * Opens VideoDetailFragmentDF with the video model stored as a parcelable under "video_model",
     * and stacks it the same way as onItemClicked but under the fixed back-stack name
     * "VideoDetailFragmentDF".
     */
    @Override
    public void onVideoClicked(final VideoDetailModel videoModel) {
        final WeakReference appMainActivity = new WeakReference<>(getAppMainActivity());

        final VideoDetailFragmentDF fragment = new VideoDetailFragmentDF();
        final Bundle arguments = new Bundle();
        arguments.putParcelable("video_model", videoModel);
        fragment.setArguments(arguments);
        final FragmentActivity fragmentActivity = (FragmentActivity) appMainActivity.get();
        if (fragmentActivity != null) {
            final FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                final FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                backStackRecord.add(R.id.nav_host_fragment, fragment, null);
                backStackRecord.addToBackStack("VideoDetailFragmentDF");
                backStackRecord.setReorderingAllowed(true);
                backStackRecord.commit();
            }
        }
    }

    /**
     * FragmentProvider returns this fragment and ViewModelStoreOwnerProvider wraps it in a lazy
     * owner; the store, extras and factory lambdas all read that same owner when the view model is
     * first requested.
     */
    public ApneaFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE does no locking, so the owner must be resolved from a single
        // thread.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // The null extras producer leaves CreationExtrasProvider to fall back on the owner's
        // default extras.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ApneaViewModel.class), new ViewModelStoreGetter(owner), new CreationExtrasProvider(null, owner), new ViewModelFactoryProvider(this, owner));
    }

    public final ApneaRecyclerViewAdapter getAdapterApneaVideoList() {
        final ApneaRecyclerViewAdapter adapter = adapterApneaVideoList;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterApneaVideoList");
            throw null;
        }
        return adapter;
    }

    public final ApneaViewModel getViewModel() {
        // The first call creates the view model or fetches it from the owner's store, and later
        // calls return the same instance.
        return (ApneaViewModel) viewModelLazy.getValue();
    }
}
