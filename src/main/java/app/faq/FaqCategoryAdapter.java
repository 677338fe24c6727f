/*
 * Shows FAQ categories as rows of an outer list, each row holding an inner list driven by a
 * FaqQuestionAdapter built from that category's data. The items list is read directly by
 * getItemCount and onBindViewHolder, so it must be assigned before the adapter is attached. Each
 * bind sets the inner list's bottom padding from a screen-density multiplier when the category is
 * "Symbol", and hands the row model to the binding.
 */
package app.faq;

import app.databinding.RecyclerBaseBinding;
import app.preferences.AppPreferences;
import app.support.model.FaqUiModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FaqCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<FaqUiModel> items;
    public final Context context;
    public final AppPreferences sharedPreferencesHelper;

    /**
     * Only sharedPreferencesHelper is null-checked here, but a context is still required: it is
     * read for display metrics, and FaqQuestionAdapter's constructor rejects a null context.
     */
    public FaqCategoryAdapter(Context context, AppPreferences sharedPreferencesHelper) {
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.context = context;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.faq_category_row_item,
                parent,
                false);
        Intrinsics.checkNotNullExpressionValue(binding, "faqCategoryRowItemBinding");
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        FaqUiModel item = items.get(position);
        FaqUiModel model = items.get(position);
        // Only the "Symbol" category row gets bottom padding of 60 times the density multiplier,
        // e.g. 60 × 3 = 180 px at density 2.5. Other rows have their padding reset to zero.
        if (Intrinsics.areEqual(items.get(position).category, "Symbol")) {
            viewHolder.binding.recyclerView.setPadding(0, 0, 0, (int) (60.0 * getAlternateLabelDivider()));
        } else {
            // Resetting matters because row holders are recycled; a holder last bound to the
            // Symbol row would otherwise keep its extra padding.
            viewHolder.binding.recyclerView.setPadding(0, 0, 0, 0);
        }
        // A fresh inner adapter is built on every bind, so expander state kept by a previous one
        // is dropped; the category string decides whether its rows are symbol rows or question
        // rows.
        viewHolder.binding.setViewModel(new FaqQuestionAdapter(sharedPreferencesHelper, context, item.data, items.get(position).category));
        viewHolder.binding.setItemModel(model);
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Padding multiplier for the current screen density bucket
    private double getAlternateLabelDivider() {
        // Maps density to a multiplier: exactly 0.75 gives 0.75, 1.0 up to under 1.5 gives 1,
        // exactly 1.5 gives 1.5, above 1.5 up to 2.0 gives 2, above 2.0 up to 3.0 gives 3, and
        // anything else gives 4, so both 3.5 and 0.9 give 4.
        float density = context.getResources().getDisplayMetrics().density;
        double alternateLabelDivider = 1;
        if (density == 0.75f) {
            alternateLabelDivider = 0.75;
        } else if (density >= 1.0f && density < 1.5f) {
            alternateLabelDivider = 1;
        } else if (density == 1.5f) {
            alternateLabelDivider = 1.50;
        } else if (density > 1.5f && density <= 2.0f) {
            alternateLabelDivider = 2;
        } else if (density > 2.0f && density <= 3.0f) {
            alternateLabelDivider = 3;
        } else {
            alternateLabelDivider = 4;
        }
        return alternateLabelDivider;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerBaseBinding binding;

        public CategoryViewHolder(RecyclerBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
