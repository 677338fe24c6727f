/*
 * Runs the feelings questionnaire as a pager of question pages fed by a CoachingPagerAdapter,
 * followed by a summary panel. The constructor sets up a chain of lazy providers through which the
 * view model is obtained. onCreate builds the answer model and starts the content fetch once per
 * view model, onCreateView binds that model, and onViewCreated wires the footer and summary
 * buttons and observes the view model's LiveData. showFeelings loads a model into the adapter and
 * shows the pager. advancePage steps one page forward, or after the last page switches to the
 * summary.
 */
package com.philips.dreammapper.coaching.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager.widget.ViewPager;

import com.philips.dreammapper.coaching.viewmodel.FeelingsViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.coaching.CoachingUiModel;

import app.coaching.ui.FeelingsNavClickListener;
import app.coaching.ui.FeelingsNextClickListener;
import app.coaching.ui.FeelingsPopOnBoolean;
import app.coaching.ui.FeelingsProgressObserver;
import app.coaching.ui.FeelingsResultObserver;
import app.coaching.ui.FeelingsResultSaver;
import app.coaching.ui.FeelingsShowMessage;

import app.coaching.CoachingPagerAdapter;

import app.databinding.FeelingsBaseBinding;

import coaching.FetchFeelingsCoroutine;

import coroutines.CoroutineLauncher;

import viewutils.ViewUtils;

import v8.QuestionBank;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.ui.playercontrols.ClickDispatcher;
import app.ui.playercontrols.ClickListener;

public final class FeelingsFragment extends Hilt_FeelingsFragment {

    public static final int START_PAGE;

    /**
     * Created in the constructor and resolved on the first getViewModel call, which must happen
     * after the fragment is attached.
     */
    public final Lazy viewModelLazy;

    /**
     * Set in onCreateView and read only through getBinding, which throws while it is null.
     */
    public FeelingsBaseBinding binding;

    /**
     * Navigates up one destination and is handed to the adapter as its retry action in
     * onViewCreated.
     */
    public final Function0<Unit> backAction;

    /**
     * Read only through getFeelingsAdapter, which throws UninitializedPropertyAccessException
     * while this is null.
     */
    public CoachingPagerAdapter feelingsAdapter;

    /**
     * Registered on the pager in showFeelings; only onPageSelected does any work.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FeelingsViewModel viewModel = this.getViewModel();
        // A view model that survived an earlier instance keeps its answers (type 3; its own
        // default model has type 0), and the loaded model, a one-shot event the earlier view
        // consumed, is sent again for this instance's view.
        if (viewModel.answers.type == 3) {
            CoachingUiModel loaded = viewModel.getVideoModel().getValue();
            if (loaded != null) {
                viewModel.getMutableVideoModel().setValue(loaded);
            }
            return;
        }
        // requireContext throws if the fragment is not attached, but onCreate always runs
        // attached.
        Context context = this.requireContext();

        QuestionBank questionBank = new QuestionBank(1);
        // Fresh model with every field left null or 0; setting type to 3 below is what the
        // survival check at the top of onCreate tests on the next instance.
        CoachingUiModel answers = new CoachingUiModel(null, null, 0, 0, null, null, null, null, null, null, null, null,
                null, 8191);
        answers.setWhyHigherOptions(questionBank.questions);
        answers.type = 3;
        viewModel.answers = answers;
        // The section title becomes the summary subtitle and the summary title string becomes the
        // title; the summary panel reads them through the bound model.
        String title = context.getString(R.string.FEELINGS_TITLE);
        answers.summarySubTitle = title;
        String summaryTitle = context.getString(R.string.FEELINGS_SUMMARY_TITLE);
        answers.summaryTitle = summaryTitle;
        String answerBasedText = context.getString(R.string.FEELINGS_ANSWER_BASED);
        answers.summaryAnswerBased = answerBasedText;

        // Loads the feelings content in the view model's scope.
        FeelingsViewModel fetchModel = this.getViewModel();
        // Started from onCreate, once per view model. It does not run again when only the view
        // is recreated.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(fetchModel), fetchModel.tracker, 0, (kotlin.jvm.functions.Function2) (scope, c) -> new FetchFeelingsCoroutine(fetchModel).invoke((kotlin.coroutines.Continuation) c), 2, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned view.
        FeelingsBaseBinding inflated = (FeelingsBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.fragment_feelings, container, false);

        binding = inflated;
        // answers must already be set, which onCreate guarantees for both a fresh and a surviving
        // view model.
        getBinding().setViewModel(this.getViewModel().answers);
        View view = getBinding().getRoot();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every listener holds this fragment, so the listeners are set again for each new view
        // rather than once per fragment.
        getBinding().coachingFooter.nextButton.setOnClickListener(new FeelingsNextClickListener(this, 0));
        getBinding().coachingFooter.prevButton.setOnClickListener(new FeelingsNavClickListener(this, 0));
        getBinding().includeHeartRiskSummary.editButton.setOnClickListener(new ClickListener(this, 10));
        getBinding().includeHeartRiskSummary.includeSummaryBtn.leftButton.setOnClickListener(new ClickDispatcher(this, 14));
        getBinding().includeHeartRiskSummary.includeSummaryBtn.rightButton.setOnClickListener(new FeelingsNextClickListener(this, 1));
        getBinding().includeHeartRiskSummary.closeButton.setOnClickListener(new FeelingsNavClickListener(this, 1));
        CoachingPagerAdapter adapter = this.getFeelingsAdapter();
        Function0<Unit> clickListener = backAction;

        // Retry on a failed page therefore navigates back up instead of reloading.
        adapter.onRetry = clickListener;
        FeelingsViewModel viewModel = getViewModel();

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // a recreated view does not receive doubled callbacks.
        viewModel.successState.observe(getViewLifecycleOwner(), new FunctionObserver(new FeelingsProgressObserver(this)));
        viewModel.getVideoModel().observe(getViewLifecycleOwner(), new FunctionObserver(new FeelingsResultObserver(this)));
        viewModel.getErrorRes().observe(getViewLifecycleOwner(), new FunctionObserver(new FeelingsResultSaver(this)));
        viewModel.loading.observe(getViewLifecycleOwner(), new FunctionObserver(new FeelingsPopOnBoolean(this)));
        viewModel.step.observe(getViewLifecycleOwner(), new FunctionObserver(new FeelingsShowMessage(this)));
        ViewUtils.disableBackPress(this);
    }

    /**
     * Hides the pager and footer and shows the summary panel with its edit button but without the
     * summary buttons; the text is wrapped in curly quotes, so "tired" shows as “tired” and a null
     * shows as “null”.
     */
    public final void showSummary(String data) {
        FeelingsBaseBinding summaryBinding = this.getBinding();
        this.getAdobeAnalyticsInterface().trackScreen("Feelings Summary Screen");
        CustomSwipableViewPager feelingsViewpager = summaryBinding.feelingsViewpager;

        ViewUtils.hideView(feelingsViewpager);
        View coachingFooter = summaryBinding.coachingFooter.getRoot();

        ViewUtils.hideView(coachingFooter);
        View includeHeartRiskSummary = summaryBinding.includeHeartRiskSummary.getRoot();

        ViewUtils.showView(includeHeartRiskSummary);
        Button editButton = summaryBinding.includeHeartRiskSummary.editButton;

        ViewUtils.showView(editButton);
        View includeSummaryBtn = summaryBinding.includeHeartRiskSummary.includeSummaryBtn.getRoot();

        ViewUtils.hideView(includeSummaryBtn);
        summaryBinding.includeHeartRiskSummary.summaryText.setText("\u201c" + data + "\u201d");
    }

    /**
     * Hands the loaded model to the adapter with showMotivation on, then sets the adapter on the
     * pager again so the pages are rebuilt from it, and links the page indicator to the pager.
     */
    public final void showFeelings(CoachingUiModel data) {
        FeelingsBaseBinding feelingsBinding = this.getBinding();
        this.getAdobeAnalyticsInterface().trackScreen("Feelings Screen");
        View coachingFooter = feelingsBinding.coachingFooter.getRoot();

        coachingFooter.setVisibility(View.VISIBLE);

        View feelingsViewpager = feelingsBinding.feelingsViewpager;

        feelingsViewpager.setVisibility(View.VISIBLE);

        CoachingPagerAdapter adapter = this.getFeelingsAdapter();

        adapter.uiModel = data;
        adapter.showMotivation = true;
        feelingsBinding.feelingsViewpager.setAdapter(this.getFeelingsAdapter());
        feelingsBinding.coachingFooter.pageIndicator.setViewPager(feelingsBinding.feelingsViewpager);
        feelingsBinding.feelingsViewpager.addOnPageChangeListener(this.pageChangeListener);
    }

    public final FeelingsViewModel getViewModel() {
        return (FeelingsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Example with 5 pages: from page 3 the pager moves to page 4; from page 4 the next index
     * equals the count of 5, so the summary opens with the edit button hidden and the summary
     * buttons shown, the reverse of showSummary's own choice.
     */
    public final void advancePage(int currentPage) {
        int page = currentPage + 1;
        if (page == this.getFeelingsAdapter().getCount()) {
            this.showSummary(this.getViewModel().answers.heartRiskOrFeelings);
            Button editButton = this.getBinding().includeHeartRiskSummary.editButton;
            ViewUtils.hideView(editButton);
            View includeSummaryBtn = this.getBinding().includeHeartRiskSummary.includeSummaryBtn.getRoot();
            ViewUtils.showView(includeSummaryBtn);
        } else {
            this.getBinding().feelingsViewpager.setCurrentItem(page);
        }
    }

    /**
     * Clearing errorPage and videoState and notifying the adapter rebuilds the pages before the
     * move, so the next page does not show a stale error or video state.
     */
    public final void resetAndAdvance(int currentPage) {
        this.getFeelingsAdapter().errorPage = 0;
        this.getFeelingsAdapter().videoState = 0;
        this.getFeelingsAdapter().notifyDataSetChanged();
        this.advancePage(currentPage);
    }

    /**
     * Every provider shares one owner lazy, built with LazyThreadSafetyMode.NONE and so meant for
     * main-thread use, which resolves to this fragment through FragmentProvider. The store, the
     * extras and the factory therefore all come from the fragment, and createViewModelLazy defers
     * building the view model until getViewModel.
     */
    public FeelingsFragment() {
        FragmentProvider ownerProvider = new FragmentProvider(this);
        Lazy owner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(FeelingsViewModel.class), new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner), new ViewModelFactoryProvider(this, owner));

        final class InitVal extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Pops one destination off the back stack of the nav controller that hosts this
                // fragment.
                NavHostFragment.findNavController(FeelingsFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public InitVal() {
                super(0);
            }
        }

        this.backAction = new InitVal();
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Button button;
                // On the first page without an answer only the next button stays usable.
                if (position == 0 && FeelingsFragment.this.getViewModel().answer.length() == 0) {
                    FeelingsFragment.this.getBinding().coachingFooter.prevButton.setEnabled(false);
                    button = FeelingsFragment.this.getBinding().coachingFooter.nextButton;
                } else {
                    // On any other page only the previous button is enabled here, and the next
                    // button's state is left as it was.
                    button = FeelingsFragment.this.getBinding().coachingFooter.prevButton;
                }
                ViewUtils.enableWithFullAlpha(button);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
    }

    /**
     * Throws UninitializedPropertyAccessException whenever called before onCreateView has stored
     * the binding.
     */
    public final FeelingsBaseBinding getBinding() {
        FeelingsBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Same lateinit-style guard as getBinding, applied to the adapter.
     */
    public final CoachingPagerAdapter getFeelingsAdapter() {
        CoachingPagerAdapter adapter = feelingsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feelingsAdapter");
            throw null;
        }
        return adapter;
    }

    static {
        START_PAGE = 0;
    }
}
