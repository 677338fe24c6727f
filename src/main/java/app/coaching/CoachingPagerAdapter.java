/*
 * Builds the coaching pager's pages from the shared CoachingUiModel, inflating each page with data
 * binding and adding it to the container itself. Page 0 is always the motivation video. When
 * showMotivation is set, page 1 is a try-yourself page with a countdown button and later pages ask
 * about feelings. Otherwise every later page is a heart-risk feedback form. The public fields
 * videoState, retryTimer and context are also read and written by ClickRouter, TryAgainTimer and
 * VideoReadyListener.
 */
package app.coaching;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.databinding.FormBinding;

import app.databinding.ProgressButtonBinding;

import app.databinding.YouTubeBinding;

import app.preferences.AppPreferences;

import app.ui.playercontrols.ClickDispatcher;

import app.ui.playercontrols.ScreenClickDispatcher;

import app.ui.playercontrols.DispatchClickListener;

import androidx.viewpager.widget.PagerAdapter;

import viewutils.ViewUtils;

public final class CoachingPagerAdapter extends PagerAdapter {

    /**
     * ClickRouter uses it for the progress colour and TryAgainTimer uses it for the try-again
     * label.
     */
    public final Context context; // used by indirect objects
    public final AppPreferences preferencesHelper;
    /**
     * Must be set before the pager asks for the count or pages, because both read it without a
     * null check.
     */
    public CoachingUiModel uiModel;
    public CoachingPagerAdapter(Context context2, AppPreferences sharedPreferencesHelper) {
        this.context = context2;
        this.preferencesHelper = sharedPreferencesHelper;
        this.optionRenderer = new OptionRenderer();
    }

    public boolean showMotivation;

    @Override // BasePagerAdapter
    public int getCount() {
        CoachingUiModel uiModel2 = this.uiModel;
        // The count comes only from uiModel.size, whatever showMotivation says. For example, size
        // 3 with showMotivation gives the video, the try-yourself page and one feelings form.
        return uiModel2.size;
    }

    @Override // BasePagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns each page's root view as its key, so an identity check is
        // enough.
        return view == object;
    }

    @Override // BasePagerAdapter
    public int getItemPosition(Object object) {
        // Pages are recreated on a data change, so edits to uiModel or errorPage show up.
        return PagerAdapter.POSITION_NONE;
    }

    @Override // BasePagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the root view that instantiateItem added, so removing it undoes that add.
        container.removeView((View) object);
    }

    /**
     * Compared with position when a feedback form is built. Its default of 0 always falls on the
     * video page, so no form shows the error panel until a later index is set.
     */
    public int errorPage;
    public OptionRenderer optionRenderer;
    public Function0<Unit> onRetry;
    /**
     * Set to 1 when playback starts or a countdown begins, and set back to 0 when the countdown
     * finishes.
     */
    public int videoState;
    /**
     * Kept so a later try-again click can cancel the running countdown.
     */
    public CountDownTimer retryTimer;

 

    @Override // BasePagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (this.showMotivation) {
            if (position == 0) {
                // Returns directly because createMotivationView has already added the page to the
                // container.
                return createMotivationView(container);
            }
            if (position == 1) {
                // Inflated without a parent, so it is added to the container explicitly two lines
                // below.
                ProgressButtonBinding binding = (ProgressButtonBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.feelings_try_yourself_ui, null, false);
                // Mode 0 makes the button restart the countdown shown on this same binding.
                binding.actionButton.setOnClickListener(new ClickRouter(this, binding, 0));// CASE 0
                binding.icon.setOnClickListener(new ClickDispatcher(this, 15));
                container.addView(binding.getRoot());
                view = binding.getRoot();
            } else {
                String string = this.context.getString(R.string.COACHING_TELL_US_YOUR_FEELINGS);
                String string2 = this.context.getString(R.string.COACHING_PLEASE_ANSWER_HOW_THIS_MADE_YOU_FEEL);
                // The position is passed so the form can check itself against errorPage.
                view = createFeedbackView(string, string2, container, position);
            }
        } else if (position == 0) {
            view = createMotivationView(container);
        } else {
            String string3 = this.context.getString(R.string.HEART_RISK_TITLE);
            String string4 = this.context.getString(R.string.COACHING_PLEASE_ANSWER_HOW_VIEWING_THIS_IMPACTED_YOU);
            view = createFeedbackView(string3, string4, container, position);
        }
        return view;
    }

    public final View createFeedbackView(String title, String question, ViewGroup viewGroup, int position) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = FormBinding.DEFAULT_VALUE;
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // No parent is given at inflation, so the root is added with addView before it is
        // returned.
        FormBinding binding = (FormBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.coaching_feedback_ui, null, false);
        binding.errorLabel.setText(title);
        binding.hintLabel.setText(question);
        binding.iconImage.setOnClickListener(new DispatchClickListener(this, 9));
        OptionRenderer renderer = this.optionRenderer;
        Context context2 = this.context;
        CoachingUiModel model = this.uiModel;
        // Builds one radio per option, with heartRiskOrFeelings as the current answer, so a
        // rebuilt page restores the earlier choice.
        renderer.renderOptions(context2, binding, model.whyHigherOptions, model.heartRiskOrFeelings);
        // The checked, text, touch and focus listeners share this binding and model, so edits on
        // the form go back into uiModel.
        binding.optionGroup.setOnCheckedChangeListener(new OwnOptionCheckedListener(binding, model));
        TextView validationEditText = binding.inputField;
        validationEditText.addTextChangedListener(new CharacterCountWatcher(model, binding, renderer, context2));
        binding.inputField.setOnTouchListener(new EnterOwnTouchListener(binding, 0));
        binding.inputField.setOnFocusChangeListener(new OwnOptionFocusListener(model, binding));
        // Only the page whose index equals errorPage shows the error panel.
        if (this.errorPage == position) {
            View root = binding.headerBinding.getRoot();
            root.setVisibility(View.VISIBLE);
        }
        // PagerAdapter expects instantiateItem to add its own view to the container.
        viewGroup.addView(binding.getRoot());
        return binding.getRoot();
    }

    public final View createMotivationView(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = YouTubeBinding.DEFAULT_VALUE;
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        YouTubeBinding binding = (YouTubeBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.coaching_motivation_video, null, false);
        CoachingUiModel model = this.uiModel;
        String str = model.videoUrl;
        // The player cues model.videoUrl once it is ready, and it marks videoState as playing.
        binding.playerView.addYouTubePlayerListener(new VideoReadyListener(str, this));
        // The title label is made visible only in the motivation layout.
        if (this.showMotivation) {
            Label label = binding.titleLabel;
            ViewUtils.showView(label);
        }
        binding.coachingImage.setOnClickListener(new ScreenClickDispatcher(this, 11));
        viewGroup.addView(binding.getRoot());
        return binding.getRoot();
    }
}
