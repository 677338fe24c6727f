/*
 * Shows one goal: a title and description chosen by goal type, a slider for the goal value with a
 * label that follows the thumb, action buttons, and either a pager of past achievements or a
 * no-achievement label. onCreate reads the achievements, goal type and goal value from arguments
 * and writes the title and description into the view model state. onCreateView inflates the
 * binding and creates the pager adapter, and onViewCreated wires listeners and observers and fills
 * the pager. Slider progress is always the goal value minus 7. GoalsViewModel is created lazily
 * and scoped to this fragment through the provider lambdas.
 */
package com.philips.dreammapper.goals.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.philips.dreammapper.goals.viewmodel.GoalsViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.respironics.goals.model.Achievement;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import goals.GoalsUiModel;

import app.databinding.PermissionStepBinding;

import goals.ui.callbacks.GoalsDetailNavigateUpHandler;
import goals.ui.callbacks.GoalsDetailErrorHandler;
import goals.ui.callbacks.GoalsDetailProgressHandler;
import goals.ui.callbacks.GoalsDetailSeekBarListener;

import app.goals.AchievementPagerAdapter;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.LazyKt;

import viewutils.ViewUtils;

import app.ui.playercontrols.ScreenClickDispatcher;
import app.ui.playercontrols.ClickListener;
import app.ui.playercontrols.DispatchClickListener;

public final class GoalsDetailFragment extends Hilt_GoalsDetailFragment implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Used as the goal value when the fragment has no arguments.
     */
    public static final int INITIAL_VALUE = 0;
    public PermissionStepBinding binding;
    /**
     * Resolved to a GoalsViewModel on the first getViewModel call, not at construction.
     */
    public final Lazy viewModel;
    /**
     * Starts empty and is filled from the arguments map in onCreate.
     */
    public final Lazy achievements;
    public int displayedValue;
    /**
     * Goal number shown on the slider label. onCreate sets it from arguments, and
     * updateSliderLabel overwrites it as the slider moves.
     */
    public int goalValue;
    public String goalType;
    public AchievementPagerAdapter pagerAdapter;

    public GoalsDetailFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One Lazy owner is shared by the store, extras and factory providers, so all three
        // resolve to this fragment. NONE mode does no locking, so it must only be read from one
        // thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // createViewModelLazy defers creation until first access, then uses the store, extras and
        // factory those three lambdas supply.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GoalsViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new ViewModelFactoryProvider(this, owner));
        this.achievements = LazyKt.lazy(AchievementListFactory.instance);
        // Starts as an empty string rather than null, so the switch in onCreate and the areEqual
        // in onViewCreated always get a string.
        this.goalType = "";
    }

    public final ArrayList<Achievement> getAchievements() {
        return (ArrayList) this.achievements.getValue();
    }

    public final GoalsViewModel getViewModel() {
        return (GoalsViewModel) this.viewModel.getValue();
    }

    public final PermissionStepBinding getBinding() {
        PermissionStepBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        String goalTypeArg = null;
        if (arguments != null) {
            Serializable serializable;
            // API 33 and later use the typed getSerializable; older versions use the untyped call
            // plus an instanceof check, so a non-HashMap value becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                serializable = arguments.getSerializable("arg_key", HashMap.class);
            } else {
                Serializable legacySerializable = arguments.getSerializable("arg_key");
                serializable = (HashMap) (legacySerializable instanceof HashMap ? legacySerializable : null);
            }

            HashMap map = (HashMap) serializable;
            if (map != null) {
                // Achievements sit under the "GoalsFragment" key. A missing map or key leaves the
                // list empty, which later selects the no-achievement label.
                ArrayList achievementList = (ArrayList) map.get("GoalsFragment");
                if (achievementList != null) {
                    this.getAchievements().addAll(achievementList);
                }
            }
        }

        Bundle typeArguments = this.getArguments();
        if (typeArguments != null) {
            // A missing key gives the empty default and missing arguments leave null; both end up
            // as "" on the next assignment.
            goalTypeArg = typeArguments.getString("arg_goal_type", "");
        }

        this.goalType = goalTypeArg != null ? goalTypeArg : "";
        Bundle valueArguments = this.getArguments();
        int value;
        if (valueArguments != null) {
            // getInt returns 0 for an absent key, the same as INITIAL_VALUE.
            value = valueArguments.getInt("arg_goal_value");
        }
        else {
            value = INITIAL_VALUE;
        }
        this.goalValue = value;
        GoalsViewModel model = this.getViewModel();
        // requireContext throws if the fragment is not attached; onCreate runs after attach.
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String goalTypeId = this.goalType;
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(goalTypeId, "goalTypeId");
        GoalsUiModel state;
        String title;
        String description;
        // Each known goal type selects its own title and description strings, e.g.
        // "DaysWithFourPlusHoursLastMonth" gives DAYS_OF_USE_IN_A_MONTH and MONTHLY_GOAL_DESC. Any
        // other value leaves the state text unchanged.
        switch (goalTypeId) {
            case "DaysOfUse":
                state = model.state;
                title = context.getString(R.string.CONSECUTIVE_DAYS_OF_USE);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri\u2026.CONSECUTIVE_DAYS_OF_USE)");
                state.setTitle(title);
                description = context.getString(R.string.CONSECUTIVE_DAYS_OF_USE_DESC);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026ECUTIVE_DAYS_OF_USE_DESC)");
                state.setDescription(description);
                return;
            case "DaysWithFourPlusHours":
                state = model.state;
                title = context.getString(R.string.CONSECUTIVE_4_HOURS_USE);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri\u2026.CONSECUTIVE_4_HOURS_USE)");
                state.setTitle(title);
                description = context.getString(R.string.CONSECUTIVE_DAYS_WITH_HOURS_USE_DESC);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026DAYS_WITH_HOURS_USE_DESC)");
                state.setDescription(description);
                return;
            case "DaysWithGoodMaskFit":
                state = model.state;
                title = context.getString(R.string.CONSECUTIVE_DAYS_MASK_FIT_USE);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri\u2026CUTIVE_DAYS_MASK_FIT_USE)");
                state.setTitle(title);
                description = context.getString(R.string.PERSONAL_GOAL_MASK_FIT_DESC);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026SONAL_GOAL_MASK_FIT_DESC)");
                state.setDescription(description);
                return;
            case "DaysWithFourPlusHoursLastMonth":
                state = model.state;
                title = context.getString(R.string.DAYS_OF_USE_IN_A_MONTH);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.DAYS_OF_USE_IN_A_MONTH)");
                state.setTitle(title);
                description = context.getString(R.string.MONTHLY_GOAL_DESC);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.string.MONTHLY_GOAL_DESC)");
                state.setDescription(description);
                return;
            default:
                return;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because the fragment manager attaches the returned root.
        PermissionStepBinding inflated = (PermissionStepBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_goals_detail,
                container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Created here with the host activity; onViewCreated assumes it is already set and throws
        // otherwise.
        this.pagerAdapter = new AchievementPagerAdapter(activity);
        // Binds the view model state so the layout shows the title and description set in
        // onCreate.
        this.getBinding().setStepInfo(this.getViewModel().state);
        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Maps slider progress to a goal value and centres the label over the thumb. Worked example:
     * progress 3 gives goal 10. With slider width 600, padding 20 on each side and max 23, the
     * track is 560 and the thumb offset is 560*3/23 = 73. With a measured label width of 40, the
     * label x is slider x + 20 + 73 - 20.
     */
    public final void updateSliderLabel(int progress) {
        // The 7 offset means slider progress 0 stands for a goal of 7.
        int goalValue = progress + 7;
        this.getBinding().includedContent.label.setText(String.valueOf(goalValue));
        this.goalValue = goalValue;
        int sliderWidth = this.getBinding().includedContent.slider.getWidth() - this.getBinding().includedContent.slider.getPaddingLeft() - this.getBinding().includedContent.slider.getPaddingRight();
        // The position uses the slider's current progress, not the parameter. Multiplying before
        // dividing keeps integer precision.
        int thumbOffset = sliderWidth * this.getBinding().includedContent.slider.getProgress() / this.getBinding().includedContent.slider.getMax();
        int labelWidth = this.getBinding().includedContent.slider.getPaddingLeft() + thumbOffset;
        // measure(0, 0) means UNSPECIFIED on both axes, so the label reports its natural width
        // even if it has not been laid out.
        this.getBinding().includedContent.label.measure(0, 0);
        int halfLabelWidth = this.getBinding().includedContent.label.getMeasuredWidth() / 2;
        this.getBinding().includedContent.label.setX(this.getBinding().includedContent.slider.getX() + labelWidth - halfLabelWidth);
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so the label is positioned only on the first layout,
        // once the slider has a real width.
        this.getBinding().includedContent.slider.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Subtracting 7 converts goalValue back to progress, so updateSliderLabel restores the
        // same goal value.
        this.updateSliderLabel(this.goalValue - 7);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().iconImage.setOnClickListener(new ScreenClickDispatcher(this, 19));
        Button primaryButton = this.getBinding().primaryButton;
        DispatchClickListener cancelListener = new DispatchClickListener(this, 18);
        primaryButton.setOnClickListener(cancelListener);
        Button secondaryButton = this.getBinding().secondaryButton;
        ClickListener saveListener = new ClickListener(this, 19);
        secondaryButton.setOnClickListener(saveListener);
        ViewUtils.disableBackPress(this);
        // Same offset as updateSliderLabel: a goal of 10 sets progress 3.
        this.getBinding().includedContent.slider.setProgress(this.goalValue - 7);
        // Positioning waits for the global layout callback, because before layout the slider width
        // is 0 and the label would sit at the slider's left edge.
        this.getBinding().includedContent.slider.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.getBinding().includedContent.slider.setOnSeekBarChangeListener(new GoalsDetailSeekBarListener(this));
        GoalsViewModel model = this.getViewModel();
        // All three streams are observed with the view lifecycle owner, so observers go away with
        // the view; each handler is wrapped in LiveDataObserver.
        LiveData successState = model.loadingState;
        LifecycleOwner successOwner = this.getViewLifecycleOwner();
        GoalsDetailProgressHandler progressHandler = new GoalsDetailProgressHandler(this);
        successState.observe(successOwner, new LiveDataObserver(progressHandler));
        LiveData flag = model.flag;
        LifecycleOwner flagOwner = this.getViewLifecycleOwner();
        GoalsDetailNavigateUpHandler navigateUpHandler = new GoalsDetailNavigateUpHandler(this);
        flag.observe(flagOwner, new LiveDataObserver(navigateUpHandler));
        LiveData count = model.count;
        LifecycleOwner countOwner = this.getViewLifecycleOwner();
        GoalsDetailErrorHandler errorHandler = new GoalsDetailErrorHandler(this);
        count.observe(countOwner, new LiveDataObserver(errorHandler));
        // For the monthly goal type, the slider, both buttons and the recommendation label are
        // hidden, leaving only the text and the achievements.
        if (Intrinsics.areEqual(this.goalType, "DaysWithFourPlusHoursLastMonth")) {
            View sliderRoot = this.getBinding().includedContent.getRoot();
            Intrinsics.checkNotNullExpressionValue(sliderRoot, "binding.goalSliderUi.root");
            ViewUtils.hideView(sliderRoot);
            Button cancelButton = this.getBinding().primaryButton;
            Intrinsics.checkNotNullExpressionValue(cancelButton, "binding.goalCancel");
            ViewUtils.hideView(cancelButton);
            Button saveButton = this.getBinding().secondaryButton;
            Intrinsics.checkNotNullExpressionValue(saveButton, "binding.goalSave");
            ViewUtils.hideView(saveButton);
            Label recommendation = this.getBinding().skipLabel;
            Intrinsics.checkNotNullExpressionValue(recommendation, "binding.recommendation");
            ViewUtils.hideView(recommendation);
        }

        this.getAdobeAnalyticsInterface().trackScreen("Goals Detail Screen");
        // A non-empty list shows the header pager; an empty list shows only the no-achievement
        // label.
        if (!this.getAchievements().isEmpty()) {
            View headerRoot = this.getBinding().includedHeader.getRoot();
            Intrinsics.checkNotNullExpressionValue(headerRoot, "binding.previousAchievement.root");
            ViewUtils.showView(headerRoot);
            AchievementPagerAdapter achievementsAdapter = this.pagerAdapter;
            if (achievementsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }

            ArrayList<Achievement> achievementList = this.getAchievements();
            Intrinsics.checkNotNullParameter(achievementList, "<set-?>");
            // The adapter receives this fragment's list itself, not a copy, and uses the view
            // model title as its unit text.
            achievementsAdapter.achievements = achievementList;
            AchievementPagerAdapter unitAdapter = this.pagerAdapter;
            if (unitAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }

            String title = this.getViewModel().state.title;
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            unitAdapter.unit = title;
            ViewPager2 pager = this.getBinding().includedHeader.pager;
            AchievementPagerAdapter adapter = this.pagerAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }

            pager.setAdapter(adapter);
            // Keeps two pages on each side alive, and with clipping off, neighbouring pages can
            // draw into the padding.
            this.getBinding().includedHeader.pager.setOffscreenPageLimit(2);
            this.getBinding().includedHeader.pager.setClipToPadding(false);
            this.getBinding().includedHeader.pager.setClipChildren(false);
        }
        else {
            Label noAchievement = this.getBinding().footerLabel;
            Intrinsics.checkNotNullExpressionValue(noAchievement, "binding.noAchievement");
            ViewUtils.showView(noAchievement);
        }
    }
}
