/*
 * Shows a troubleshoot list of section headers and tappable tips in a RecyclerView.
 * getItemViewType maps each item's type to a layout resource id. onCreateViewHolder uses that id
 * to inflate the matching binding and holder, and onBindViewHolder casts the item at the same
 * position back to that type to fill in text. itemClickListener must be assigned before the first
 * tip row is created.
 */
package app.troubleshoot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.startup.StartupException
import app.databinding.ListTextArrowItemBinding
import app.databinding.SectionViewHolder
import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootItem as TroubleshootRecyclerViewTypes
import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootItemListener
import com.philips.sleepmapper.root.R
import ui.helpers.DebouncedClickListener

class TroubleshootAdapter : RecyclerView.Adapter<TroubleshootViewHolder>() {

    /**
     * Read only when a StepViewHolder is created; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: TroubleshootItemListener
    /**
     * Starts empty, so getItemCount is zero until a list is assigned.
     */
    var items = listOf<TroubleshootRecyclerViewTypes>()

    override fun onBindViewHolder(holder: TroubleshootViewHolder, position: Int) {
        when(holder) {
            is TroubleshootViewHolder.HeaderViewHolder -> {
                // Safe only because getItemViewType picked the header layout for this position, so
                // the holder type and item type always agree.
                val item = items[position] as TroubleshootRecyclerViewTypes.HeaderItem
                holder.binding.secondaryLabel.text = item.title
            }

            is TroubleshootViewHolder.StepViewHolder -> {
                val item = items[position] as TroubleshootRecyclerViewTypes.TipItem
                holder.binding.apply {
                    textLabel.text = item.subSectionText
                    // Each bind sets a new listener, so a recycled row reports the tip it
                    // currently shows.
                    innerLayout.setOnClickListener(DebouncedClickListener(500L) {
                        holder.step.onItemClick(item)
                    })
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TroubleshootViewHolder {
        // viewType is the layout id from getItemViewType, for example a TipItem gives
        // R.layout.list_text_arrow_item and so a StepViewHolder. Any other id throws.
        return when(viewType) {
            R.layout.list_section_item -> {
                val binding = SectionViewHolder.inflateListItem(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TroubleshootViewHolder.HeaderViewHolder(binding)
            }

            R.layout.list_text_arrow_item -> {
                val binding =
                    ListTextArrowItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                TroubleshootViewHolder.StepViewHolder(binding, itemClickListener)
            }

            else -> throw IllegalAccessException()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returning the layout id itself as the view type lets onCreateViewHolder know which layout to
     * inflate without a separate lookup table.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TroubleshootRecyclerViewTypes.HeaderItem -> {
                R.layout.list_section_item
            }

            is TroubleshootRecyclerViewTypes.TipItem -> {
                R.layout.list_text_arrow_item
            }

            else -> throw StartupException()
        }
    }

}
