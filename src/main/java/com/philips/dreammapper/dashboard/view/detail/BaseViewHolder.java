/*
 * Gives RecyclerView one holder type per kind of detail section, each built from a generated view
 * binding. The base constructor hands the binding's root view to RecyclerView.ViewHolder, and each
 * nested subclass keeps its own typed binding so the adapter can reach the section's child views
 * without lookups.
 */
package com.philips.dreammapper.dashboard.view.detail;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.DetailsSectionItemBinding;
import app.databinding.SectionViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * The marker argument is ignored; subclasses pass null.
     */
    public BaseViewHolder(ViewBinding viewBinding, DefaultConstructorMarker defaultConstructorMarker) {
        super(viewBinding.getRoot());
    }

    public static final class ChartViewHolder extends BaseViewHolder {
        public final SectionViewHolder binding;

        public ChartViewHolder(SectionViewHolder sectionViewHolder) {
            super(sectionViewHolder, null);
            this.binding = sectionViewHolder;
        }
    }

    public static final class SummaryViewHolder extends BaseViewHolder {
        public final DetailsSectionItemBinding binding;

        public SummaryViewHolder(DetailsSectionItemBinding detailsSectionItemBinding) {
            super(detailsSectionItemBinding, null);
            this.binding = detailsSectionItemBinding;
        }
    }
}
