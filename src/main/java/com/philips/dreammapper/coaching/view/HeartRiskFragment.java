/*
 * Runs the heart risk coaching flow: a view pager of question pages fed by an injected adapter, a
 * footer with previous/next buttons and a page indicator, and a summary panel shown after the last
 * page. onCreate builds the answer model and starts the fetch coroutine, but only once per view
 * model. onCreateView inflates the layout and binds that model, and onViewCreated wires the
 * buttons and observes the view model's LiveData. The binding field is non-null only between
 * onCreateView and onDestroyView, and each method that touches it asserts non-null, so calling
 * those methods outside that window throws.
 */
package com.philips.dreammapper.coaching.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager.widget.ViewPager;

import com.philips.dreammapper.coaching.viewmodel.HeartRiskViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.sleepmapper.root.R;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import app.coaching.CoachingUiModel;

import app.coaching.ui.HeartRiskNavClickListener;
import app.coaching.ui.HeartRiskNextClickListener;
import app.coaching.ui.HeartRiskProgressObserver;
import app.coaching.ui.HeartRiskResultObserver;
import app.coaching.ui.HeartRiskResultSaver;
import app.coaching.ui.HeartRiskShowMessage;
import app.coaching.ui.HeartRiskPopOnBoolean;

import app.coaching.CoachingPagerAdapter;

import app.databinding.HeartRiskBaseBinding;

import coaching.FetchHeartRiskCoroutine;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import viewutils.ViewUtils;

import v8.QuestionBank;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;

import app.ui.playercontrols.ClickListener;
import app.ui.playercontrols.DispatchClickListener;

/**
 * Heart Risk Flow Fragment
 */
@AndroidEntryPoint
public final class HeartRiskFragment extends Hilt_HeartRiskFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; readers assert it is non-null rather than
     * checking for it.
     */
    public HeartRiskBaseBinding binding;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Filled in by Hilt through injectOnce during onAttach; read through getHeartRiskAdapter,
     * which fails loudly if injection has not run yet.
     */
    @Inject
    public CoachingPagerAdapter heartRiskAdapter;

    /**
     * Built in the constructor; on first getValue it creates or retrieves the HeartRiskViewModel
     * from this fragment's own store, using the providers wired below.
     */
    public final Lazy viewModelDelegate;

    /**
     * Navigates up one destination; onViewCreated installs it as the adapter's onRetry action.
     */
    public final Function0<Unit> clickListener = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            androidx.navigation.fragment.NavHostFragment.findNavController(HeartRiskFragment.this).navigateUp();
            return Unit.INSTANCE;
        }
    };

    /**
     * On page 0 with an empty answer, previous is disabled and next enabled. Every other case
     * enables previous and leaves next alone, so position 0 with answer "x" still enables
     * previous. It is added in showHeartRisk and removed in onDestroyView.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position == 0 && getViewModel().answer.length() == 0) {
                binding.bottomBarBinding.prevButton.setEnabled(false);
                Button nextBtn = binding.bottomBarBinding.nextButton;
                Intrinsics.checkNotNullExpressionValue(nextBtn, "binding.coachingFooter.nextButton");
                ViewUtils.enableWithFullAlpha(nextBtn);
            } else {
                Button prevButton = binding.bottomBarBinding.prevButton;
                Intrinsics.checkNotNullExpressionValue(prevButton, "binding.coachingFooter.prevButton");
                ViewUtils.enableWithFullAlpha(prevButton);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {}

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    };

    /**
     * Builds the view model lazily: ViewModelOwnerProvider returns this fragment, and that result
     * is wrapped as a ViewModelStoreOwner in an unsynchronized Lazy. The same owner Lazy feeds the
     * store, extras and factory providers, so the store, extras and factory all come from this
     * fragment.
     */
    public HeartRiskFragment() {
        ViewModelOwnerProvider ownerProvider = new ViewModelOwnerProvider(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HeartRiskViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner),
                new ViewModelFactoryProvider(this, owner));
    }

    /**
     * The first call resolves the view model through the delegate and later calls reuse it. It
     * needs a fragment attached to its manager, because the store comes from the fragment.
     */
    public final HeartRiskViewModel getViewModel() {
        return (HeartRiskViewModel) viewModelDelegate.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException when called before Hilt has injected the
     * adapter.
     */
    public final CoachingPagerAdapter getHeartRiskAdapter() {
        CoachingPagerAdapter coachingPagerAdapter = heartRiskAdapter;
        if (coachingPagerAdapter != null) {
            return coachingPagerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("heartRiskAdapter");
        throw null;
    }

    /**
     * Switches from the question pages to the summary panel: the pager and footer are hidden, the
     * summary and its edit button are shown, and the summary button pair is hidden. It also
     * records the summary screen for analytics.
     */
    public final void showSummary(String answerString) {
        HeartRiskBaseBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        getAdobeAnalyticsInterface().trackScreen("Heart Risk Summary Screen");

        CustomSwipableViewPager heartriskViewpager = binding.viewPager;
        Intrinsics.checkNotNullExpressionValue(heartriskViewpager, "heartriskViewpager");
        ViewUtils.hideView(heartriskViewpager);

        View bottomBarIncluded = binding.bottomBarBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(bottomBarIncluded, "coachingFooter.root");
        ViewUtils.hideView(bottomBarIncluded);

        View includeHeartRiskSummary = binding.heartRiskSummaryBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(includeHeartRiskSummary, "includeHeartRiskSummary.root");
        ViewUtils.showView(includeHeartRiskSummary);

        Button editButton = binding.heartRiskSummaryBinding.editButton;
        Intrinsics.checkNotNullExpressionValue(editButton, "includeHeartRiskSummary.editButton");
        ViewUtils.showView(editButton);

        View summaryButton = binding.heartRiskSummaryBinding.includeSummaryBtn.getRoot();
        Intrinsics.checkNotNullExpressionValue(summaryButton, "includeHeartRiskSummary.includeSummaryBtn.root");
        ViewUtils.hideView(summaryButton);

        // Wraps the answer in curly quotes, so "tired" is displayed as “tired”.
        binding.heartRiskSummaryBinding.summaryText.setText("“" + answerString + "”");
    }

    /**
     * Shows the footer and pager and attaches the adapter with the given model, then hooks up the
     * page indicator and the page change listener.
     */
    public final void showHeartRisk(CoachingUiModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        HeartRiskBaseBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        getAdobeAnalyticsInterface().trackScreen("Heart Risk Screen");

        View bottomBarIncluded = binding.bottomBarBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(bottomBarIncluded, "coachingFooter.root");
        bottomBarIncluded.setVisibility(View.VISIBLE);

        View heartriskViewpager = binding.viewPager;
        Intrinsics.checkNotNullExpressionValue(heartriskViewpager, "heartriskViewpager");
        heartriskViewpager.setVisibility(View.VISIBLE);

        // The model and motivation flag are set on the adapter before it is attached, so the pager
        // builds its pages from the new data.
        CoachingPagerAdapter adapter = getHeartRiskAdapter();
        adapter.uiModel = data;
        adapter.showMotivation = false;
        binding.viewPager.setAdapter(getHeartRiskAdapter());
        binding.bottomBarBinding.pageIndicator.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * page is the current index and the target is page + 1. If the target equals the adapter's
     * count, the flow ends: with 5 pages, page 4 gives 5, which shows the summary with the edit
     * button hidden and the summary buttons shown. Otherwise, for example page 2, the pager moves
     * to page 3.
     */
    public final void goToPage(int page) {
        int nextPage = page + 1;
        if (nextPage == getHeartRiskAdapter().getCount()) {
            // The summary text is the view model's heartRiskOrFeelings answer.
            showSummary(getViewModel().answers.heartRiskOrFeelings);
            HeartRiskBaseBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);

            Button editButton = binding.heartRiskSummaryBinding.editButton;
            Intrinsics.checkNotNullExpressionValue(editButton, "binding.includeHeartRiskSummary.editButton");
            ViewUtils.hideView(editButton);

            HeartRiskBaseBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);

            View includeSummaryBtn = binding2.heartRiskSummaryBinding.includeSummaryBtn.getRoot();
            Intrinsics.checkNotNullExpressionValue(includeSummaryBtn, "binding.includeHeartRisk…ry.includeSummaryBtn.root");
            ViewUtils.showView(includeSummaryBtn);
        } else {
            HeartRiskBaseBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);

            binding3.viewPager.setCurrentItem(nextPage);
        }
    }

    /**
     * Resets the adapter's errorPage and videoState to 0 and calls notifyDataSetChanged so the
     * pages redraw, then advances to the page after the given one, as goToPage does.
     */
    public final void restartFrom(int page) {
        getHeartRiskAdapter().errorPage = 0;
        getHeartRiskAdapter().videoState = 0;
        getHeartRiskAdapter().notifyDataSetChanged();
        goToPage(page);
    }

    /**
     * Builds viewModel.answers and starts the fetch only when the view model does not already hold
     * answers from an earlier instance (type 2; the view model's own default model has type 0).
     */
    @Override
    public void onCreate(Bundle bundle) {
        // super runs first so the Hilt base class has injected dependencies before the view model
        // and adapter are used.
        super.onCreate(bundle);
        HeartRiskViewModel viewModel = getViewModel();
        if (viewModel.answers.type == 2) {
            // The loaded model is a one-shot event the earlier view consumed, so it is sent again
            // for this instance's view.
            CoachingUiModel loaded = viewModel.getVideoModel().getValue();
            if (loaded != null) {
                viewModel.getMutableVideoModel().setValue(loaded);
            }
            return;
        }
        // requireContext throws if the fragment is not attached; the context is needed only to
        // read the title strings below.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Builds the heart risk answer model with its titles, then starts the fetch
        QuestionBank idSource = new QuestionBank(2);
        CoachingUiModel answers = new CoachingUiModel(null, null, 0, 0, null, null, null, null, null, null, null, null, null, 8191);
        answers.setWhyHigherOptions(idSource.questions);
        answers.type = 2;
        // The model is stored on the view model before its titles are filled in; because it is the
        // same object, the later assignments are still visible through viewModel.answers.
        viewModel.answers = answers;
        String title = context.getString(R.string.HEART_RISK_TITLE);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.HEART_RISK_TITLE)");
        answers.summarySubTitle = title;
        String summaryTitle = context.getString(R.string.HEART_RISK_SUMMARY_TITLE);
        Intrinsics.checkNotNullExpressionValue(summaryTitle, "context.getString(R.stri\u2026HEART_RISK_SUMMARY_TITLE)");
        answers.summaryTitle = summaryTitle;
        String answerBasedText = context.getString(R.string.HEART_RISK_ANSWER_BASED);
        Intrinsics.checkNotNullExpressionValue(answerBasedText, "context.getString(R.stri\u2026.HEART_RISK_ANSWER_BASED)");
        answers.summaryAnswerBased = answerBasedText;
        // The fetch runs in viewModelScope, so it continues across a recreation of this fragment's
        // view and is cancelled when the view model is cleared.
        HeartRiskViewModel fetchModel = getViewModel();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(fetchModel), fetchModel.tracker, 0,
                (kotlin.jvm.functions.Function2) (scope, c) -> new FetchHeartRiskCoroutine(fetchModel).invoke((kotlin.coroutines.Continuation) c), 2, null);
    }

    /**
     * Inflates fragment_heart_risk through data binding and binds viewModel.answers. onCreate runs
     * before this and has already set answers on a fresh view model.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = (HeartRiskBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_heart_risk, group, false);
        HeartRiskBaseBinding heartRiskBaseBinding = this.binding;
        Intrinsics.checkNotNull(heartRiskBaseBinding);

        heartRiskBaseBinding.setViewModel(getViewModel().answers);
        HeartRiskBaseBinding heartRiskBaseBinding2 = this.binding;
        Intrinsics.checkNotNull(heartRiskBaseBinding2);

        View root = heartRiskBaseBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Detaches the adapter and the page listener before clearing binding, so the pager no longer
     * references them after the view is gone; super is called last.
     */
    @Override
    public void onDestroyView() {
        HeartRiskBaseBinding heartRiskBaseBinding = this.binding;
        Intrinsics.checkNotNull(heartRiskBaseBinding);

        heartRiskBaseBinding.viewPager.setAdapter(null);
        HeartRiskBaseBinding heartRiskBaseBinding2 = this.binding;
        Intrinsics.checkNotNull(heartRiskBaseBinding2);

        heartRiskBaseBinding2.viewPager.removeOnPageChangeListener(pageChangeListener);
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Wires the footer, edit, summary and close buttons to their listeners, each of which receives
     * this fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        HeartRiskBaseBinding heartRiskBaseBinding = this.binding;
        Intrinsics.checkNotNull(heartRiskBaseBinding);

        heartRiskBaseBinding.bottomBarBinding.nextButton.setOnClickListener(new HeartRiskNextClickListener(this, 0));
        HeartRiskBaseBinding heartRiskBaseBinding2 = this.binding;
        Intrinsics.checkNotNull(heartRiskBaseBinding2);

        heartRiskBaseBinding2.bottomBarBinding.prevButton.setOnClickListener(new HeartRiskNavClickListener(this, 0));
        HeartRiskBaseBinding heartRiskBaseBinding3 = this.binding;
        Intrinsics.checkNotNull(heartRiskBaseBinding3);

        heartRiskBaseBinding3.heartRiskSummaryBinding.editButton.setOnClickListener(new DispatchClickListener(this, 7));
        HeartRiskBaseBinding heartRiskBaseBinding4 = this.binding;
        Intrinsics.checkNotNull(heartRiskBaseBinding4);

        heartRiskBaseBinding4.heartRiskSummaryBinding.includeSummaryBtn.leftButton.setOnClickListener(new ClickListener(this, 11));
        HeartRiskBaseBinding heartRiskBaseBinding5 = this.binding;
        Intrinsics.checkNotNull(heartRiskBaseBinding5);

        heartRiskBaseBinding5.heartRiskSummaryBinding.includeSummaryBtn.rightButton.setOnClickListener(new HeartRiskNextClickListener(this, 1));
        HeartRiskBaseBinding heartRiskBaseBinding6 = this.binding;
        Intrinsics.checkNotNull(heartRiskBaseBinding6);

        heartRiskBaseBinding6.heartRiskSummaryBinding.closeButton.setOnClickListener(new HeartRiskNavClickListener(this, 1));

        // A retry from the adapter navigates up through clickListener.
        getHeartRiskAdapter().onRetry = clickListener;
        // Each observer is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and registered again on the next onViewCreated. ObserverWrapper adapts each
        // function to an Observer.
        getViewModel().successState.observe(getViewLifecycleOwner(), new ObserverWrapper(new HeartRiskProgressObserver(this)));
        getViewModel().getVideoModel().observe(getViewLifecycleOwner(), new ObserverWrapper(new HeartRiskResultObserver(this)));
        getViewModel().getErrorRes().observe(getViewLifecycleOwner(), new ObserverWrapper(new HeartRiskResultSaver(this)));
        getViewModel().step.observe(getViewLifecycleOwner(), new ObserverWrapper(new HeartRiskShowMessage(this)));
        getViewModel().loading.observe(getViewLifecycleOwner(), new ObserverWrapper(new HeartRiskPopOnBoolean(this)));
        ViewUtils.disableBackPress(this);
    }
}
