/*
 * Lists the entries of one FAQ category in one of two row styles, chosen only by the category
 * string: "Symbol" turns every row into a symbol row with an optional icon, and any other value
 * turns every row into an expandable question whose answer is parsed from HTML. Both bind paths
 * write into the single shared currentItem and pass that instance to the row binding. Symbol icons
 * come from a light or a dark map, picked on each bind by the dark-mode preference. One listener,
 * attached to every question expander, records each opened expander and collapses the others it
 * has recorded.
 */
package app.faq;

import app.preferences.AppPreferences;
import app.support.model.FaqUiModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ExpanderItemBinding;
import app.databinding.LabelGroupBaseBinding;

import androidx.appcompat.content.res.AppCompatResources;

import com.philips.platform.uid.view.widget.Expander;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.UIDExpanderListener;
import com.philips.respironics.faq.FaqCategoryData;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class FaqQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AppPreferences sharedPrefHelper;
    public final Context context;
    /**
     * onCreateViewHolder treats any type other than 0 as a question row, so this value only has to
     * differ from the symbol type 0.
     */
    public final int questionViewType;
    public String category;
    /**
     * Every bind mutates and passes on this same instance, so fields that one row does not set
     * carry over from the last bind; for example, an icon set at position 3 is still on the model
     * when position 0 binds, since the heading path never touches icon.
     */
    public FaqUiModel currentItem;
    public List<FaqCategoryData> faqCategories;
    /**
     * Keyed by symbol row position 1 to 6; position 0 is the heading and gets no lookup, and
     * positions above 6 find no entry.
     */
    public TreeMap<Integer, Integer> lightSymbolIcons;
    public TreeMap<Integer, Integer> darkSymbolIcons;
    public ArrayList<Expander> expanders;
    public UIDExpanderListener expanderListener;

    public FaqQuestionAdapter(
            AppPreferences sharedPrefHelper,
            Context context,
            List<FaqCategoryData> faqCategoryData,
            String category) {
        Intrinsics.checkNotNullParameter(sharedPrefHelper, "sharedPrefHelper");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(faqCategoryData, "faqCategoryData");
        Intrinsics.checkNotNullParameter(category, "category");
        this.sharedPrefHelper = sharedPrefHelper;
        this.context = context;
        this.category = category;
        this.questionViewType = 1;
        this.currentItem = new FaqUiModel(null, null, null, null, null, null, null, false, 255);
        this.faqCategories = faqCategoryData;
        this.lightSymbolIcons = new TreeMap<>();
        this.darkSymbolIcons = new TreeMap<>();
        lightSymbolIcons.put(1, R.drawable.ic_faq_udi_symbol);
        lightSymbolIcons.put(2, R.drawable.ic_faq_ref_symbol);
        lightSymbolIcons.put(3, R.drawable.ic_faq_manufacturer_symbol);
        lightSymbolIcons.put(4, R.drawable.ic_faq_instructions_symbol);
        lightSymbolIcons.put(5, R.drawable.ic_faq_country_symbol);
        lightSymbolIcons.put(6, R.drawable.ic_faq_lot_symbol);

        darkSymbolIcons.put(1, R.drawable.ic_faq_dark_udi_symbol);
        darkSymbolIcons.put(2, R.drawable.ic_faq_dark_ref_symbol);
        darkSymbolIcons.put(3, R.drawable.ic_faq_dark_manufacturer_symbol);
        darkSymbolIcons.put(4, R.drawable.ic_faq_dark_instructions_symbol);
        darkSymbolIcons.put(5, R.drawable.ic_faq_dark_country_symbol);
        darkSymbolIcons.put(6, R.drawable.ic_faq_dark_lot_symbol);

        // Collects every expander that has been opened. Entries are never removed, and each
        // expander appears at most once.
        this.expanders = new ArrayList<>();
        // Collapses every other known expander when one is opened
        this.expanderListener = new UIDExpanderListener() {
            @Override
            public void expanderPanelExpanded(Expander __expander__) {
                Intrinsics.checkNotNullParameter(__expander__, "expander");
                if (!FaqQuestionAdapter.this.expanders.contains(__expander__)) {
                    FaqQuestionAdapter.this.expanders.add(__expander__);
                }
                // Goes through all recorded expanders, not only those on screen, and calls
                // expand(false) on each one that is not equal to the expander just opened.
                Iterator it = FaqQuestionAdapter.this.expanders.iterator();
                while (it.hasNext()) {
                    Expander expander = (Expander) it.next();
                    if (!Intrinsics.areEqual(expander, __expander__)) {
                        expander.expand(false);
                    }
                }
            }

            // Collapsing leaves the recorded list as it is.
            @Override
            public void expanderPanelCollapsed(Expander __expander__) {
                Intrinsics.checkNotNullParameter(__expander__, "expander");
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.faq_symbol_item,
                    parent,
                    false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            viewHolder = new SymbolViewHolder((LabelGroupBaseBinding) inflate);
        } else {
            ViewDataBinding inflate2 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.faq_question_row_item,
                    parent,
                    false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(\n               \u2026      false\n            )");
            viewHolder = new QuestionViewHolder((ExpanderItemBinding) inflate2);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The result ignores position, so all rows of one adapter share one view type and one
        // layout.
        return Intrinsics.areEqual(category, "Symbol") ? 0 : questionViewType;
    }

    @Override
    public int getItemCount() {
        return faqCategories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (getItemViewType(position) == 0) {
            SymbolViewHolder viewHolder = (SymbolViewHolder) holder;
            List<FaqCategoryData> faqList = faqCategories;
            FaqUiModel currentModel = currentItem;
            // RecyclerView only passes positions below getItemCount, which is this list's size; if
            // the check fails, the model keeps what the previous bind wrote.
            if (position < faqList.size()) {
                FaqCategoryData faqCategoryData = faqList.get(position);
                if (position == 0) {
                    currentModel.question = faqCategoryData.getQuestion();
                    currentModel.definition = faqList.get(position).getAnswer();
                } else {
                    currentModel.definition = faqCategoryData.getAnswer();
                    currentModel.question = faqList.get(position).getQuestion();
                    // Looks up by row position in the map for the current theme, e.g. dark mode at
                    // position 2 gives ic_faq_dark_ref_symbol, while position 7 finds nothing, so
                    // icon is set to null and any earlier icon is cleared.
                    Integer resId = sharedPrefHelper.isDarkMode() ?
                            darkSymbolIcons.get(position) : lightSymbolIcons.get(position);
                    Drawable icon = null;
                    if (resId != null) {
                        icon = AppCompatResources.getDrawable(context, resId);
                    }
                    currentModel.icon = icon;
                }
            }
            FaqUiModel model = currentItem;
            if (position != 0) {
                model.isSymbolHeading = false;
            } else {
                model.isSymbolHeading = true;
            }
            // Only the "CountryOfManufacturer" row shows the badge, with fixed text. Every other
            // row hides it.
            if (Intrinsics.areEqual(model.question, "CountryOfManufacturer")) {
                String dateString = "2025-03-31";
                viewHolder.binding.badgeLabel.setText(dateString);
                viewHolder.binding.badgeLabel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.badgeLabel.setVisibility(View.GONE);
            }
            // Bindings are applied right away, while currentItem still holds this row's values.
            viewHolder.binding.setViewModel(model);
            viewHolder.binding.executePendingBindings();
        } else {
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
            List<FaqCategoryData> faqList = faqCategories;
            FaqUiModel currentModel = currentItem;
            // Unlike the symbol path, this reads the list without a bounds check and sets only
            // question and answer, leaving definition, icon and the heading flag as they were.
            currentModel.question = faqList.get(position).getQuestion();
            currentModel.answer = faqList.get(position).getAnswer();
            FaqUiModel model = currentItem;
            viewHolder.binding.expander.setExpanderTitle(model.question);
            View findViewById = viewHolder.binding.expander.findViewById(R.id.uid_expander_title_text);
            Intrinsics.checkNotNullExpressionValue(findViewById, "faqQuestionRowItemBindin\u2026.uid_expander_title_text)");
            ((Label) findViewById).setTextAppearance(R.style.FaqQuestionLabel);
            // Runs on every bind before the answer lookup below, because faq_answer_text is
            // searched for inside the content this call installs.
            viewHolder.binding.expander.setExpanderContentView(R.layout.faq_answer_row_item);
            // All question rows share one listener, which is what lets opening one row collapse
            // the others.
            viewHolder.binding.expander.setExpanderListener(expanderListener);
            // The answer is parsed as HTML with flag 0, which is the legacy mode of Html.fromHtml.
            View findViewById2 = viewHolder.binding.expander.findViewById(R.id.faq_answer_text);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "faqQuestionRowItemBindin\u2026yId(R.id.faq_answer_text)");
            ((Label) findViewById2).setText(Html.fromHtml(model.answer, 0));
        }
    }

    /**
     * Wraps the symbol row binding, whose badgeLabel and view model are set in onBindViewHolder.
     */
    public final class SymbolViewHolder extends RecyclerView.ViewHolder {
        public final LabelGroupBaseBinding binding;

        public SymbolViewHolder(LabelGroupBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Wraps the question row binding, whose expander carries both the title and the answer
     * content.
     */
    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final ExpanderItemBinding binding;

        public QuestionViewHolder(ExpanderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
