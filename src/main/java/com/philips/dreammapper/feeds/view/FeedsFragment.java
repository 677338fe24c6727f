/*
 * Shows two feed lists in tabs over one RecyclerView, and replaces the list with an empty message
 * when the chosen list has no items. A fragment-scoped FeedsViewModel, created on first use, feeds
 * LiveData observers registered in onViewCreated against the view lifecycle. Those observers copy
 * lists into newFeeds and oldFeeds, set the tab titles, and turn view-model events into
 * navigation, progress, error dialogs and opened links. The isOldFeeds flag, set by the tab
 * listener, picks which list is drawn and is passed along with item clicks. Deletes and clicks
 * start coroutines in the view model's scope.
 */
package com.philips.dreammapper.feeds.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;

import feeds.FeedsAdapter;

import app.databinding.FeedsFragmentBindingBase;

import androidx.core.os.BundleKt;

import app.ui.playercontrols.ClickDispatcher;
import app.ui.playercontrols.ClickListener;

import com.philips.dreammapper.feeds.viewmodel.FeedsViewModel;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.sleepmapper.root.R;

import app.feeds.DeleteFeedContinuation;
import app.feeds.NavigateContinuation;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import app.feeds.view.FeedsListener;

import account.ViewModelStores;

import dashboard.therapycard.AbstractTabSelectedListener;

import com.google.android.material.tabs.TabLayout;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import viewutils.ViewUtils;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

public final class FeedsFragment extends Hilt_FeedsFragment implements FeedsListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Filled from getFeedItems(). Each change redraws the new-feeds list straight away when its tab
     * is selected.
     */
    public final ArrayList<FeedItem> newFeeds = new ArrayList<>();
    /**
     * Filled from getFeeds() and drawn only by updateOldFeedsView.
     */
    public final ArrayList<FeedItem> oldFeeds = new ArrayList<>();
    /**
     * Set in onCreate from the "mask_model_success" argument and read when the view is created.
     */
    public boolean showMessageBanner;
    /**
     * Non-null only between onCreateView and onDestroyView; getFeedBinding() returns null outside
     * that window, so view code must run while the view exists.
     */
    public FeedsFragmentBindingBase feedBinding;
    /**
     * Not assigned in this class, so it must be set before onViewCreated, which dereferences it to
     * register this fragment as the adapter's navigator.
     */
    public FeedsAdapter feedsAdapter;
    /**
     * Kept on the fragment and reset when the view is created, since the tabs start on position 0.
     * It is also passed along when an item is clicked.
     */
    public boolean isOldFeeds;

    /**
     * Lazy FeedsViewModel built in the constructor; read it through getViewModel(), which creates
     * it on the first call.
     */
    public final Lazy viewModel;

    /**
     * Maps tab 0 to the new list and tab 1 to the old list and redraws at once; any other position
     * keeps the previous isOldFeeds, yet the screen is still tracked under that value.
     */
    public final AbstractTabSelectedListener tabSelectedListener = new AbstractTabSelectedListener() {
        @Override
        public void onPositionSelected(int position) {
            switch (position) {

                case 0:
                    isOldFeeds = false;
                    updateNewFeedsView(FeedsFragment.this);
                    break;
                case 1:
                    isOldFeeds = true;
                    updateOldFeedsView(FeedsFragment.this);
                    break;
            }
            getAdobeAnalyticsInterface().trackScreen(isOldFeeds ? "Old Feeds Screen" : "New Feeds Screen");
        }
    };

    public FeedsFragment() {
        // The view model is scoped to this fragment, resolved lazily from its store owner.
        Function0 ownerProducer = new Function0() {
            @Override
            public Object invoke() {
                return FeedsFragment.this;
            }
        };
        // LazyThreadSafetyMode.NONE does no locking, so the owner must first be read from a single
        // thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        // The three producers supply, in order, the view model store, the creation extras and the
        // factory; all of them read the same ownerLazy, which yields this fragment.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FeedsViewModel.class), new Function0() {
            @Override
            public Object invoke() {
                return ViewModelStores.resolveViewModelStore(ownerLazy, "owner.viewModelStore");
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                ViewModelStoreOwner resolveOwner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;

                if (resolveOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) resolveOwner;
                }

                CreationExtras defaultViewModelCreationExtras = null;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                }

                // Falls back to empty extras when the owner offers none, so the factory never
                // receives null.
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
                }

                ViewModelProvider.Factory defaultViewModelProviderFactory;
                // Uses the owner's own factory if it is non-null, else this fragment's default
                // factory; because the owner is this fragment, both branches end at the same
                // method.
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = FeedsFragment.this.getDefaultViewModelProviderFactory();
                }

                return defaultViewModelProviderFactory;
            }
        });
    }

    /**
     * Draws newFeeds: an empty list gives the NEW_FEEDS_EMPTY text; otherwise the list is shown
     * with the delete-all label hidden, since only the old tab shows that label.
     */
    public static final void updateNewFeedsView(FeedsFragment fragment) {
        if (fragment.newFeeds.isEmpty()) {
            String emptyMessage = fragment.getString(R.string.NEW_FEEDS_EMPTY);
            fragment.showEmptyMessage(emptyMessage);
        } else {
            ViewUtils.hideView(fragment.getFeedBinding().labelDeleteAll);
            fragment.showFeeds(fragment.newFeeds);
        }
    }

    /**
     * Same as updateNewFeedsView but for oldFeeds, except that a non-empty list also shows the
     * delete-all label; an empty list hides it through showEmptyMessage.
     */
    public static final void updateOldFeedsView(FeedsFragment fragment) {
        if (fragment.oldFeeds.isEmpty()) {
            String emptyMessage = fragment.getString(R.string.OLD_FEEDS_EMPTY);
            fragment.showEmptyMessage(emptyMessage);
        } else {
            ViewUtils.showView(fragment.getFeedBinding().labelDeleteAll);
            fragment.showFeeds(fragment.oldFeeds);
        }
    }

    /**
     * Hides both the list and the delete-all label so that only the message remains, whichever tab
     * called it.
     */
    public final void showEmptyMessage(String emptyMessage) {
        getFeedBinding().recyclervwFeeds.setVisibility(View.GONE);
        getFeedBinding().labelDeleteAll.setVisibility(View.GONE);
        getFeedBinding().labelNoFeeds.setVisibility(View.VISIBLE);
        getFeedBinding().labelNoFeeds.setText(emptyMessage);
    }

    /**
     * Called with either newFeeds or oldFeeds despite the parameter name. It replaces the
     * adapter's items with the given ones and sets the adapter again so the RecyclerView redraws
     * from the new contents.
     */
    public final void showFeeds(ArrayList<FeedItem> oldFeeds) {
        ViewUtils.hideView(getFeedBinding().labelNoFeeds);
        ViewUtils.showView(getFeedBinding().recyclervwFeeds);
        FeedsAdapter adapter = getFeedsAdapter();
        adapter.feedItems.clear();
        adapter.feedItems.addAll(oldFeeds);
        getFeedBinding().recyclervwFeeds.setAdapter(getFeedsAdapter());
    }

    /**
     * Starts the delete coroutine in the view model's scope on its dispatcher, so it keeps running
     * if the view goes away; the id is passed to DeleteFeedContinuation.
     */
    @Override
    public void onTextChanged(String id) {
        FeedsViewModel model = getViewModel();
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), model.dispatcher, 0, new DeleteFeedContinuation(model, id, null), 2, null);
    }

    @Override
    public void onItemClicked(FeedItem.FeedsUiModel feedsUiModel) {
        FeedsViewModel model = getViewModel();
        String navScreen = feedsUiModel.navScreen;
        String navUrl = feedsUiModel.navUrl;
        // Captures the tab state at click time, so the coroutine sees the tab that was open even
        // if the user switches tabs while it runs.
        boolean oldFeedsSelected = isOldFeeds;
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, 0, new NavigateContinuation(navUrl, model, navScreen, oldFeedsSelected, null), 3, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads feeds once per fragment instance, before any view exists; the observers set up in
        // onViewCreated pick up the results.
        getViewModel().fetchFeedsFromDb(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            showMessageBanner = bundle.getBoolean("mask_model_success", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        feedBinding = FeedsFragmentBindingBase.inflate(inflater, container, false);
        return getFeedBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        feedBinding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getFeedBinding().titleContainer.tvTitleToolbar.setText(getString(R.string.SCREEN_FEED_TITLE));
        isOldFeeds = false;
        // Tracked here because tabSelectedListener is attached only on the next line, so the
        // initial tab raises no event through it.
        getAdobeAnalyticsInterface().trackScreen(isOldFeeds ? "Old Feeds Screen" : "New Feeds Screen");
        getFeedBinding().tabsLayout.addOnTabSelectedListener(tabSelectedListener);
        getFeedBinding().titleContainer.btnNavigationBack.setOnClickListener(new ClickListener(this, 16));
        getFeedsAdapter().navigator = this;
        if (showMessageBanner) {
            // Cleared before showing, so the banner appears once per fragment instance and not on
            // every view recreation.
            showMessageBanner = false;
            ViewUtils.showSavedBanner(getFeedBinding().notificationbanner);
        }

        getFeedBinding().labelDeleteAll.setOnClickListener(new ClickDispatcher(this, 20));
        LiveData feedsData = getViewModel().getFeeds();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 function = new Function1() {


            @Override
            public Object invoke(Object o) {

                // Stores the list only; the old tab redraws when it is next selected or when
                // getLoading() emits true.
                List feedsList = (List) o;
                oldFeeds.clear();
                oldFeeds.addAll(feedsList);

                return Unit.INSTANCE;
            }
        };

        feedsData.observe(viewLifecycleOwner, new ObserverWrapper(function));

        LiveData feedItemsData = getViewModel().getFeedItems();
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        Function1 function1 = new Function1() {


            @Override
            public Object invoke(Object o) {

                List feedsList = (List) o;
                newFeeds.clear();
                newFeeds.addAll(feedsList);

                // Redraws from the new list whenever it changes while the new-feeds tab is selected.
                if (!isOldFeeds) updateNewFeedsView(FeedsFragment.this);

                return Unit.INSTANCE;
            }
        };

        feedItemsData.observe(viewLifecycleOwner1, new ObserverWrapper(function1));

        // Tab titles come from format strings filled with the emitted values: the first tab from
        // getPageNumberLive() and the second from getItemCountLive().
        getViewModel().getPageNumberLive().observe(getViewLifecycleOwner(), it -> {
            String title = String.format(getString(R.string.NEW_FEEDS), it);
            getFeedBinding().firstTab.setTitle(title);
        });

        getViewModel().getItemCountLive().observe(getViewLifecycleOwner(), it -> {
            String title = String.format(getString(R.string.OLD_FEEDS), it);
            getFeedBinding().secondTab.setTitle(title);
        });

        // On true, switches to tab 1 and draws oldFeeds; the direct call draws the list even when
        // selecting the tab raises no selection callback, for example when tab 1 is already
        // selected.
        getViewModel().getLoading().observe(getViewLifecycleOwner(), isTrue -> {
            if (isTrue) {
                TabLayout.Tab tab = getFeedBinding().tabsLayout.getTabAt(1);
                if (tab != null) tab.select();
                updateOldFeedsView(FeedsFragment.this);
            }
        });

        getViewModel().loadingState.observe(getViewLifecycleOwner(), doShow -> {
            if (doShow) {
                // Shows the spinner and blocks touches while loading; false hides it and restores
                // touches.
                ViewUtils.showAndBlockTouches(getFeedBinding().progressCircular, getAppMainActivity());
            } else {
                ViewUtils.hideAndEnableTouches(getFeedBinding().progressCircular, getAppMainActivity());
            }
        });

        // Each emitted message opens an error dialog whose dismiss action does nothing more.
        getViewModel().errorMessageId.observe(getViewLifecycleOwner(), message -> showErrorDialog(message, () -> Unit.INSTANCE));

        // Emits destination ids. The two mask destinations get "mask_navigation" set to "FEEDS" in
        // their arguments, and all others get no arguments. Navigation runs only when
        // navControllerIfAtDestination returns a controller; null skips it.
        getViewModel().getSubtitle().observe(getViewLifecycleOwner(), navigationId -> {
            if (navigationId != null && (navigationId == R.id.maskTypeFragment || navigationId == R.id.selectedMaskFragment)) {
                Bundle bundle = new Bundle();
                bundle.putString("mask_navigation", "FEEDS");
                NavController navController = ViewUtils.navControllerIfAtDestination(FeedsFragment.this, R.id.feedFragment);
                if (navController != null) navController.navigate(navigationId, bundle);
            } else {
                NavController navController = ViewUtils.navControllerIfAtDestination(FeedsFragment.this, R.id.feedFragment);
                if (navController != null) navController.navigate(navigationId, null);
            }
        });

        // This observer and the getBadgeCount() observer both navigate to the emitted id with
        // "key_fragment_navigation" set: "TroubleshootFragment" here and "EquipmentFragment"
        // below.
        getViewModel().getHighlight().observe(getViewLifecycleOwner(), navigationId -> {
            NavController navController = ViewUtils.navControllerIfAtDestination(FeedsFragment.this, R.id.feedFragment);
            if (navController != null) {
                navController.navigate(navigationId, BundleKt.bundleOf(new Pair<>("key_fragment_navigation", "TroubleshootFragment")));
            }
        });

        getViewModel().getBadgeCount().observe(getViewLifecycleOwner(), navigationId -> {
            NavController navController = ViewUtils.navControllerIfAtDestination(FeedsFragment.this, R.id.feedFragment);
            if (navController != null) {
                navController.navigate(navigationId, BundleKt.bundleOf(new Pair<>("key_fragment_navigation", "EquipmentFragment")));
            }
        });

        // Each emitted string is parsed as a URI and opened with ACTION_VIEW, which leaves the
        // choice of app to the system.
        getViewModel().getTitle().observe(getViewLifecycleOwner(), url -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        });
    }


    /**
     * Returns feedBinding as is, so the result is null outside the view's lifetime.
     */
    public final FeedsFragmentBindingBase getFeedBinding() {
        FeedsFragmentBindingBase tabsLayoutBinding2 = feedBinding;
        if (tabsLayoutBinding2 != null) return tabsLayoutBinding2;
        else return null;
    }

    /**
     * The first call creates or fetches the view model through the producers set in the
     * constructor; later calls return the same instance.
     */
    public final FeedsViewModel getViewModel() {

        return (FeedsViewModel) viewModel.getValue();
    }

    /**
     * Returns feedsAdapter as is, including null if it was never set.
     */
    public final FeedsAdapter getFeedsAdapter() {
        FeedsAdapter feedsAdapter1 = feedsAdapter;
        if (feedsAdapter1 != null) return feedsAdapter1;
        else return null;
    }

}
