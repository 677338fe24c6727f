/*
 * Builds the pages of a motivation feedback pager from a shared CoachingUiModel: page 0 is a
 * slider showing the current rating, and every later page is a form with a list of reason options
 * plus a free-text field. The rating and the page position decide whether a form page uses the
 * higher or the lower option list, and updateReason applies the same test so typed text lands in
 * the matching motivation field. uiModel must be assigned before the pager asks for getCount or a
 * page, since the constructor only sets the context and the formatter.
 */
package app.coaching;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function0;
import app.databinding.FormBinding;
import app.databinding.RateMotivationBaseBinding;
import androidx.viewpager.widget.PagerAdapter;
import kotlin.Unit;
import app.ui.playercontrols.ScreenClickDispatcher;
import app.ui.playercontrols.DispatchClickListener;

public final class FeedbackPagerAdapter extends PagerAdapter {
    public final Context context;
    public Function0<Unit> events;
    public int errorPage;

    /**
     * Not set by the constructor; getCount and instantiateItem read it directly, so a null value
     * there throws a NullPointerException.
     */
    public CoachingUiModel uiModel;
    public OptionRenderer formatter;

    @Override
    public int getCount() {
        return uiModel.size;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View output;
        if (position == 0) {
            final RateMotivationBaseBinding binding = RateMotivationBaseBinding.inflate(LayoutInflater.from(container.getContext()));
            // The slider is zero-based while the rating starts at 1: a rating of 7 puts the slider
            // at progress 6 and the label at 7.
            binding.slider.setProgress(uiModel.rating - 1);
            binding.valueLabel.setText(String.valueOf(uiModel.rating));
            binding.slider.setOnSeekBarChangeListener(new ProgressSeekBarListener(binding, this));
            binding.iconImage.setOnClickListener(new ScreenClickDispatcher(this, 12));
            container.addView(binding.getRoot());
            output = binding.getRoot();
        } else {
            final FormBinding binding = FormBinding.inflate(LayoutInflater.from(container.getContext()));
            RadioGroup.OnCheckedChangeListener listener;

            // Rating 1 always uses the first option list, page 1 does too unless the rating is 10
            if ((position == 1 && uiModel.rating != 10) || uiModel.rating == 1) {
                // For rating 5, page 1 takes the higher list and page 2 the lower one; for rating
                // 10 even page 1 takes the lower list, and for rating 1 every page takes the
                // higher list.
                bindReasonInput(uiModel.whyHigherOptions.size(), position, binding);
                formatter.renderOptions(context, binding, uiModel.whyHigherOptions, uiModel.motivationHigher);
                listener = new IndexedCheckedListener(binding, uiModel.whyHigherOptions.size(), this, position);
            } else {
                bindReasonInput(uiModel.whyLowerOptions.size(), position, binding);
                binding.hintLabel.setText(context.getString(R.string.COACHING_WHAT_WAS_REASON_RATING_NOT_LOWER));
                formatter.renderOptions(context, binding, uiModel.whyLowerOptions, uiModel.motivationLower);
                listener = new IndexedCheckedListener(binding, uiModel.whyLowerOptions.size(), this, position);
            }

            binding.optionGroup.setOnCheckedChangeListener(listener);
            binding.iconImage.setOnClickListener(new DispatchClickListener(this, 10));

            // Only the page whose position equals errorPage shows the header; every other page
            // leaves the header as inflated.
            if (errorPage == position) {
                binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
            }
            container.addView(binding.getRoot());
            output = binding.getRoot();
        }

        return output;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public FeedbackPagerAdapter(Context context) {
        this.context = context;
        this.formatter = new OptionRenderer();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, so a new rating or errorPage also reaches pages that were already
        // created.
        return POSITION_NONE;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindReasonInput(int numberOfItems, int pagePosition, FormBinding binding) {
        binding.inputField.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Every edit stores the whole current text in the model, then the
                        // formatter recomputes the title label from that same text.
                        updateReason(pagePosition, String.valueOf(binding.inputField.getText()));
                        binding.titleLabel.setText(formatter.remainingCharsText(context, String.valueOf(binding.inputField.getText())));
                    }
                }
        );
        binding.inputField.setOnTouchListener(new EnterOwnTouchListener(binding, 1));
        binding.inputField.setOnFocusChangeListener(new IndexedFocusListener(this, pagePosition, binding, numberOfItems));
    }

    public final void updateReason(int pagePosition, String text) {
        // This is the inverse of the list choice in instantiateItem: rating 5 on page 2 writes
        // motivationLower, and rating 1 on any page writes motivationHigher.
        if (uiModel.rating != 1 && (uiModel.rating == 10 || pagePosition != 1)) {
            uiModel.setMotivationLower(text);
        } else {
            uiModel.setMotivationHigher(text);
        }
    }
}
