/*
 * Shows two kinds of detail row in one list. getItemViewType maps each row's subtype to a layout
 * id, onCreateViewHolder inflates the binding for that id, and onBindViewHolder casts the row back
 * by holder type. items is replaced as a whole, and the caller must notify afterwards, as
 * setDetailsAdapter does.
 */
package com.philips.dreammapper.dashboard.view.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionViewHolder as DetailsSectionHeaderBinding
import app.databinding.DetailsSectionItemBinding
import com.philips.sleepmapper.root.R
import com.philips.dreammapper.dashboard.view.detail.DetailRow as DetailsRecyclerViewItems

class DetailsAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    var items: List<DetailsRecyclerViewItems> = emptyList()

    override fun getItemViewType(position: Int): Int {
        // A ValueRow uses the header layout and a ListTitleRow the item layout. Any other subtype
        // throws, so a new row type needs a case in all three methods.
        return when (items[position]) {
            is DetailsRecyclerViewItems.ValueRow -> R.layout.details_section_header
            is DetailsRecyclerViewItems.ListTitleRow -> R.layout.details_section_item
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Layout ids serve as view types, so this switch must list the same ids as getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.details_section_header -> BaseViewHolder.ChartViewHolder(DetailsSectionHeaderBinding.inflateDetailsHeader(LayoutInflater.from(parent.context), parent, false))
        R.layout.details_section_item -> BaseViewHolder.SummaryViewHolder(DetailsSectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> throw IllegalAccessException()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder type follows the view type chosen for this position, so each cast matches its
        // row.
        when (holder) {
            is BaseViewHolder.ChartViewHolder -> {
                val t = items[position] as DetailsRecyclerViewItems.ValueRow

                holder.binding.secondaryLabel.text = t.value
            }
            is BaseViewHolder.SummaryViewHolder -> {
                val t = items[position] as DetailsRecyclerViewItems.ListTitleRow
                holder.binding.keyLabel.text = t.listTitle
                holder.binding.valueLabel.text = t.subtitle
            }
        }
    }
}
