/*
 * Runs a motivation questionnaire and its summary. onCreate builds a CoachingUiModel from a
 * question bank and localized strings, stores it as the view model's state, and launches a
 * coroutine that fetches motivation data. onCreateView inflates the binding and binds that state,
 * and onViewCreated wires the footer and summary buttons and observes the view model's LiveData
 * fields. showMotivationScreen attaches the pager adapter and page listener. onNextPage then moves
 * through the pages until the last one, where showSummary swaps the pager and footer for the
 * summary panel. The binding and the adapter must both exist before these methods run.
 */
package com.philips.dreammapper.coaching.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager.widget.ViewPager;

import com.philips.dreammapper.coaching.viewmodel.MotivationViewModel;
import com.philips.platform.uid.view.widget.Button;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.coaching.CoachingUiModel;

import app.coaching.ui.MotivationClickListener;
import app.coaching.ui.MotivationNavClickListener;
import app.coaching.ui.MotivationPopOnBoolean;
import app.coaching.ui.MotivationResultSaver;
import app.coaching.ui.MotivationShowMessage;
import app.coaching.ui.ProgressVisibilityHandler;
import app.coaching.ui.UiStateObserver;
import app.coaching.ui.CoachingDataObserver;

import app.databinding.MotivationBaseBinding;

import app.coaching.FeedbackPagerAdapter;

import v8.QuestionBank;

import coaching.FetchMotivationDataCoroutineKt;

import coroutines.CoroutineLauncher;

import viewutils.ViewUtils;

import app.ui.playercontrols.ScreenClickDispatcher;
import app.ui.playercontrols.DispatchClickListener;

import androidx.lifecycle.ViewModelKt;

public final class MotivationFragment extends Hilt_MotivationFragment {
    public static final int $stable = 0;

    public static final int INITIAL_PAGE = 0;

    /**
     * Must be assigned before onViewCreated, because that method and the page methods read it
     * through getMotivationAdapter, which throws while it is null.
     */
    public FeedbackPagerAdapter motivationAdapter;

    public MotivationBaseBinding binding;

    /**
     * Built lazily on the first getViewModel call. The creation extras and the factory come from
     * the host activity, and the store comes from ViewModelStoreSupplier.
     */
    public final Lazy<MotivationViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MotivationViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(null, this), new ViewModelFactorySupplier(this));

    /**
     * On page 0, the Back button is enabled only if the answer required by the current rating is
     * filled in; otherwise Back is disabled and Next is enabled instead. On any other page, Back
     * is enabled.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Button button;
            if (position == 0) {
                MotivationViewModel model = getViewModel();
                int type = model.state.rating;
                // Type 1 needs the first answer, type 10 the second, any other type either of them
                boolean answered = type != 1
                        ? type != 10 ? model.firstAnswer.length() != 0 || model.secondAnswer.length() != 0
                        : model.secondAnswer.length() != 0
                        : model.firstAnswer.length() != 0;
                // Example: with rating 10 and an empty secondAnswer, answered is false, so
                // prevButton is disabled and nextButton is the one enabled below.
                if (!answered) {
                    getBinding().coachingFooter.prevButton.setEnabled(false);
                    button = getBinding().coachingFooter.nextButton;
                } else {
                    button = getBinding().coachingFooter.prevButton;
                }
            } else {
                button = getBinding().coachingFooter.prevButton;
            }
            // Only the chosen button is touched here, so the other footer button keeps whatever
            // state it already had.
            ViewUtils.enableWithFullAlpha(button);
        }

        @Override
        public void onPageScrollStateChanged(int state) {}

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    };

    /**
     * Navigates up one destination through this fragment's NavController. onViewCreated hands it
     * to the adapter as its events callback.
     */
    private class BackPressAction extends Lambda implements Function0 {

        BackPressAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            androidx.navigation.fragment.NavHostFragment.findNavController(MotivationFragment.this).navigateUp();
            return Unit.INSTANCE;
        }
    }

    public final Function0<Unit> backAction = new BackPressAction();

    /**
     * Throws an uninitialized-property error if onCreateView has not yet assigned the binding.
     */
    public final MotivationBaseBinding getBinding() {
        MotivationBaseBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final FeedbackPagerAdapter getMotivationAdapter() {
        FeedbackPagerAdapter feedbackPagerAdapter = this.motivationAdapter;
        if (feedbackPagerAdapter != null) {
            return feedbackPagerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("motivationAdapter");
        throw null;
    }

    public final MotivationViewModel getViewModel() {
        return (MotivationViewModel) this.viewModel.getValue();
    }

    /**
     * Needs the binding and adapter in place. The page indicator is linked only after the adapter
     * is set on the pager, and each call adds pageChangeListener to the pager again.
     */
    public final void showMotivationScreen(CoachingUiModel coachingUiModel) {
        MotivationBaseBinding binding = getBinding();
        getAdobeAnalyticsInterface().trackState("Motivation Screen");
        View view = binding.coachingFooter.getRoot();
        view.setVisibility(View.VISIBLE);
        View viewPager = binding.motivationViewpager;
        viewPager.setVisibility(View.VISIBLE);
        getMotivationAdapter().uiModel = coachingUiModel;
        binding.motivationViewpager.setAdapter(getMotivationAdapter());
        binding.coachingFooter.pageIndicator.setViewPager(binding.motivationViewpager);
        binding.motivationViewpager.addOnPageChangeListener(this.pageChangeListener);
    }

    /**
     * Example: with an adapter count of 3, page 1 moves to item 2. Page 2 gives 3, which equals
     * the count, so the summary is shown, with its edit button hidden and its button row shown.
     */
    public final void onNextPage(int currentPage) {
        int nextPage = currentPage + 1;
        if (nextPage == getMotivationAdapter().getCount()) {
            showSummary(getViewModel().state.rating, getViewModel().state.motivationLower, getViewModel().state.motivationHigher);
            Button button = getBinding().includeSummary.editButton;
            ViewUtils.hideView(button);
            View view = getBinding().includeSummary.includeSummaryBtn.getRoot();
            ViewUtils.showView(view);
            return;
        }
        getBinding().motivationViewpager.setCurrentItem(nextPage);
    }

    /**
     * Hides the footer and pager, shows the summary panel, and wraps each motivation text between
     * two fixed characters before setting it on the two feedback views. The rating then decides
     * which feedback views stay visible.
     */
    public final void showSummary(int rating, String motivationLower, String motivationHigher) {
        MotivationBaseBinding binding = getBinding();
        getAdobeAnalyticsInterface().trackState("Motivation Summary Screen");
        View view = binding.includeSummary.getRoot();
        view.setVisibility(View.VISIBLE);
        View view2 = getBinding().coachingFooter.getRoot();
        view2.setVisibility(View.GONE);
        View viewPager = getBinding().motivationViewpager;
        viewPager.setVisibility(View.GONE);
        StringBuilder sb2 = new StringBuilder();
        sb2.append((char) 8220);
        sb2.append(motivationLower);
        sb2.append((char) 8221);
        binding.includeSummary.includeFirstFeedback.feedbackText.setText(sb2.toString());
        StringBuilder sb3 = new StringBuilder();
        sb3.append((char) 8220);
        sb3.append(motivationHigher);
        sb3.append((char) 8221);
        binding.includeSummary.includeSecondFeedback.feedbackText.setText(sb3.toString());
        // Rating 1 hides the first feedback and shows the second. Rating 10 shows the first and
        // hides the second. Any other rating shows both.
        if (rating == 1) {
            View view3 = binding.includeSummary.includeFirstFeedback.getRoot();
            view3.setVisibility(View.GONE);
        } else if (rating != 10) {
            View view4 = binding.includeSummary.includeFirstFeedback.getRoot();
            view4.setVisibility(View.VISIBLE);
        } else {
            View view5 = binding.includeSummary.includeFirstFeedback.getRoot();
            view5.setVisibility(View.VISIBLE);
            View view6 = binding.includeSummary.includeSecondFeedback.getRoot();
            view6.setVisibility(View.GONE);
            return;
        }
        // Reached for every rating except 10. For example, rating 1 and rating 5 both end here and
        // show the second feedback.
        View view7 = binding.includeSummary.includeSecondFeedback.getRoot();
        view7.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the page model before any view exists, so onCreateView can bind it. The view model is
     * created here on first access through the lazy.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MotivationViewModel viewModel2 = getViewModel();
        Context requireContext = requireContext();
        // The bank's questions become the why-higher options, and its options become the why-lower
        // options. The model starts from the constructor's defaults, then gets type 3.
        QuestionBank content = new QuestionBank(9);
        CoachingUiModel uiModel = new CoachingUiModel(null, null, 0, 0, null, null, null, null, null, null, null, null, null, 8191);
        uiModel.setWhyHigherOptions((List) content.questions);
        List options = (List) content.options;
        uiModel.whyLowerOptions = options;
        uiModel.type = 3;
        // The model is stored before its summary strings are filled in. The assignments that
        // follow still reach the view model because they change the same object.
        viewModel2.state = uiModel;
        String string = requireContext.getString(com.philips.sleepmapper.root.R.string.MOTIVATION_TITLE);
        uiModel.summarySubTitle = string;
        String string1 = requireContext.getString(com.philips.sleepmapper.root.R.string.MOTIVATION_SUMMARY);
        uiModel.summaryTitle = string1;
        String string2 = requireContext.getString(com.philips.sleepmapper.root.R.string.COACHING_SUMMARY_BASED_ON_ANSWERS);
        uiModel.summaryAnswerBased = string2;
        String string3 = requireContext.getString(com.philips.sleepmapper.root.R.string.COACHING_SUMMARY_MOTIVATION_HIGHER);
        uiModel.summaryWhy = string3;
        String string4 = requireContext.getString(com.philips.sleepmapper.root.R.string.COACHING_SUMMARY_LOW_MOTIVATION);
        uiModel.summaryWhyNot = string4;
        MotivationViewModel viewModel3 = getViewModel();
        // Runs fetchMotivationData in the view model's own scope with the view model's tracker, so
        // the fetch belongs to the view model, not to this fragment's view.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel3), viewModel3.tracker, 0, (kotlin.jvm.functions.Function2) (scope, c) -> FetchMotivationDataCoroutineKt.fetchMotivationData(viewModel3, (kotlin.coroutines.Continuation) c), 2, null);
    }

    /**
     * Inflates with attachToParent false, because the returned root is added by the fragment
     * machinery. The binding must be assigned before getBinding is called, and the bound state is
     * the model that onCreate set.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        MotivationBaseBinding inflate = androidx.databinding.DataBindingUtil.inflate(layoutInflater, com.philips.sleepmapper.root.R.layout.fragment_motivation, viewGroup, false);
        this.binding = inflate;
        getBinding().setPageState(getViewModel().state);
        return getBinding().getRoot();
    }

    /**
     * Wires the footer and summary buttons to listener classes, each given this fragment and a
     * number, and gives the adapter the back action. It also observes six view model streams.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().coachingFooter.nextButton.setOnClickListener(new MotivationClickListener(this, 0));
        getBinding().coachingFooter.prevButton.setOnClickListener(new MotivationNavClickListener(this, 0));
        getBinding().includeSummary.editButton.setOnClickListener(new ScreenClickDispatcher(this, 10));
        getBinding().includeSummary.includeSummaryBtn.rightButton.setOnClickListener(new DispatchClickListener(this, 8));
        getBinding().includeSummary.includeSummaryBtn.leftButton.setOnClickListener(new MotivationClickListener(this, 1));
        getBinding().includeSummary.backIcon.setOnClickListener(new MotivationNavClickListener(this, 1));
        getMotivationAdapter().events = this.backAction;
        MotivationViewModel viewModel2 = getViewModel();
        // Each observer is tied to the view lifecycle, so LiveData drops it when the view is
        // destroyed, and a recreated view registers a fresh set.
        viewModel2.successState.observe(getViewLifecycleOwner(), new FunctionObserver(new ProgressVisibilityHandler(this)));
        viewModel2.answers.observe(getViewLifecycleOwner(), new FunctionObserver(new UiStateObserver(this, viewModel2)));
        viewModel2.update.observe(getViewLifecycleOwner(), new FunctionObserver(new CoachingDataObserver(this, viewModel2)));
        viewModel2.getErrorRes().observe(getViewLifecycleOwner(), new FunctionObserver(new MotivationResultSaver(this)));
        viewModel2.step.observe(getViewLifecycleOwner(), new FunctionObserver(new MotivationShowMessage(this)));
        viewModel2.valid.observe(getViewLifecycleOwner(), new FunctionObserver(new MotivationPopOnBoolean(this)));
        ViewUtils.disableBackPress(this);
    }
}
