package com.philips.dreammapper.dashboard.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.philips.dreammapper.dashboard.viewmodel.DashBoardFragmentViewModel;
import com.philips.dreammapper.main.viewmodel.AppMainViewModel;
import com.philips.sleepmapper.root.R;

import app.dashboard.DashboardItemClickHandler;
import app.dashboard.DashboardListObserver;
import app.dashboard.DashboardPageChangeHandler;
import app.dashboard.DashboardProgressHandler;
import app.dashboard.GreetingCardFailureHandler;
import app.dashboard.MonthRangeObserver;
import app.databinding.DashboardBaseBinding;
import app.greetingcard.GreetingCardPagerAdapter;
import app.ui.playercontrols.DispatchClickListener;
import dashboard.therapycard.AbstractTabSelectedListener;
import dashboard.therapycard.DragAwarePageChangeListener;
import dashboard.therapycard.TherapyCardPagerAdapter;
import kotlin.collections.CollectionsKt;
import logging.Logger;

/**
 * The dashboard tab: the greeting cards in a pager with dots, the therapy card pages by day, week or
 * month (tabs), and the therapy report card. On start it asks for the patient summary over this
 * month and the last one, then for the greeting cards (MonthRangeObserver); the summary's outcome
 * code builds the card pages (DashboardPageChangeHandler).
 */
public final class DashBoardFragment extends Hilt_DashBoardFragment {

    public static final int DEFAULT_TAB_INDEX = 0;

    public DashboardBaseBinding binding;
    public GreetingCardPagerAdapter greetingCardAdapter;
    public Logger logger;
    /** The pager shows the card page of the day, week or month selected (a swipe or setCurrentItem); the selection logs its date and drag direction. */
    public final DragAwarePageChangeListener pageChangeCallback = new DragAwarePageChangeListener() {
        @Override
        public void dispatchPageSelected(int position, int scrollState) {
            logger.debug("DashBoardFragment", "page " + getTherapyCardAdapter().dates.get(position) + ", drag " + scrollState);
        }
    };

    private TherapyCardPagerAdapter therapyCardAdapter;
    private DashBoardFragmentViewModel viewModel;

    public final DashBoardFragmentViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(DashBoardFragmentViewModel.class);
        }
        return viewModel;
    }

    public final GreetingCardPagerAdapter getPagerAdapter() {
        return greetingCardAdapter;
    }

    public final TherapyCardPagerAdapter getTherapyCardAdapter() {
        if (therapyCardAdapter == null) {
            therapyCardAdapter = new TherapyCardPagerAdapter(requireActivity());
        }
        return therapyCardAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DashBoardFragmentViewModel model = getViewModel();
        DashboardListObserver cards = new DashboardListObserver(this);
        model.getDashboard().observe(getViewLifecycleOwner(), cards::invoke);
        DashboardPageChangeHandler pages = new DashboardPageChangeHandler(this);
        model.errorMessageId.observe(getViewLifecycleOwner(), pages::invoke);
        DashboardProgressHandler progress = new DashboardProgressHandler(this);
        model.loadingState.observe(getViewLifecycleOwner(), progress::invoke);
        GreetingCardFailureHandler deleteFailed = new GreetingCardFailureHandler(this);
        model.getGreetingRes().observe(getViewLifecycleOwner(), deleteFailed::invoke);
        // A greeting card's cross deletes (acknowledges) the card; its other actions open what the card links to
        // and dismiss it here (DismissCardCoroutine, the view model's dismissCard).
        DashboardItemClickHandler cardActions = new DashboardItemClickHandler(this);
        getPagerAdapter().onActionClick = (cardId, greeting, close) -> {
            if (close) {
                model.deleteCard(cardId, greeting, requireContext());
            } else {
                cardActions.invoke(greeting);
                // The card acted upon leaves the cards shown (not the server's: it comes back on the next load).
                model.dismissCard(cardId, requireContext());
            }
            return kotlin.Unit.INSTANCE;
        };
        // A new period (day, week, month) rebuilds the card pages from the cached summary.
        binding.tabsLayout.addOnTabSelectedListener(new AbstractTabSelectedListener() {
            @Override
            public void onPositionSelected(int position) {
                getTherapyCardAdapter().dates = CollectionsKt.emptyList();
                pages.invoke(200);
            }
        });
        binding.inclTherapyCard.actionButton.setOnClickListener(new DispatchClickListener(this, 14));
        // The container relays each outcome of its device-info load as the activity's refresh trigger
        // (RefreshTriggerObserver): the summary and the cards load then, and again on each later trigger.
        new ViewModelProvider(requireActivity()).get(AppMainViewModel.class).refreshTrigger.observe(getViewLifecycleOwner(), new MonthRangeObserver(this)::invoke);
    }

    @Override
    public void onDestroyView() {
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
        binding.pager.setAdapter(null);
        therapyCardAdapter = null;
        super.onDestroyView();
    }
}
