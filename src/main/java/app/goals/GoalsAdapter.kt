/*
 * Feeds a RecyclerView from a flat list of header and section entries, using each entry's layout
 * resource id as its view type. getItemViewType maps an entry to a layout, onCreateViewHolder
 * inflates that layout and wraps it in the matching holder, and onBindViewHolder casts the entry
 * back to its variant to fill labels, progress and the click handler. itemClickListener must be
 * assigned before the first section holder is created, because onCreateViewHolder passes it into
 * every SectionViewHolder.
 */
package app.goals

import analytics.AnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeviceProgressBindingBase
import app.databinding.LabelPair
import app.goals.BaseViewHolder as GoalsViewHolder
import app.goals.BaseViewHolder.HeaderViewHolder
import app.goals.BaseViewHolder.SectionViewHolder
import app.goals.GoalsListItem as GoalsRecyclerViewItems
import com.philips.platform.uid.view.widget.Label
import com.philips.sleepmapper.root.R

/**
 * Adapter for the goals list, showing section headers and goal items
 */
class GoalsAdapter(private val adobeAnalyticsInterface: AnalyticsTracker) : RecyclerView.Adapter<GoalsViewHolder>() {

    /**
     * Entries read by position in getItemCount, getItemViewType and onBindViewHolder, so all three
     * see the same list.
     */
    var items: List<GoalsRecyclerViewItems> = emptyList()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which would
     * happen on the first section row.
     */
    lateinit var itemClickListener: OnItemSelectedListener

    override fun onBindViewHolder(holder: GoalsViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val item = items[position] as GoalsRecyclerViewItems.Header
            // The header title is held as a string resource id, not as text.
            holder.headerBinding.secondLabel.text = holder.binding.root.context.getString(item.title)
        } else if (holder is SectionViewHolder) {
            val item = items[position] as GoalsRecyclerViewItems.Section
            holder.sectionBinding.titleLabel.text = holder.binding.root.context.getString(item.goalTitle)
            // Only an exact "-" selects the BEST_GOAL format; any other value, such as "5", is
            // formatted with BEST_GOAL_DAYS; both formats receive bestValue as their argument.
            holder.sectionBinding.subtitleLabel.text = if (item.bestValue == "-") {
                String.format(holder.binding.root.context.getString((R.string.BEST_GOAL)), item.bestValue)
            } else {
                String.format(holder.binding.root.context.getString((R.string.BEST_GOAL_DAYS)), item.bestValue)
            }
            // Show the current value as a target
            holder.sectionBinding.messageLabel.text = if (item.currVal == null) {
                item.currentValue
            } else {
                String.format(holder.binding.root.context.getString((R.string.TARGET_DAYS)),
                        item.currentValue)
            }
            holder.sectionBinding.progressBar.progress = item.progress
            // The listener is replaced on every bind, so a recycled row reports the goalTypeId and
            // currVal of the entry it currently shows.
            holder.sectionBinding.root.setOnClickListener { holder.listener.onItemSelected(item.goalTypeId, item.currVal) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalsViewHolder {
        // Only the two layout ids returned by getItemViewType are expected; any other view type
        // throws IllegalAccessException.
        return when (viewType) {
            R.layout.goals_section_header -> {
                val headerLabel = LayoutInflater.from(parent.context)
                        .inflate(
                                R.layout.goals_section_header,
                                parent,
                                false) as Label
                // The same label fills both halves of the LabelPair.
                val headerBinding = LabelPair(headerLabel, headerLabel)
                HeaderViewHolder(headerBinding, adobeAnalyticsInterface)
            }
            R.layout.goals_section_item -> {
                val binding = DataBindingUtil.inflate<DeviceProgressBindingBase>(
                        LayoutInflater.from(parent.context),
                        R.layout.goals_section_item,
                        parent,
                        false)
                SectionViewHolder(binding, adobeAnalyticsInterface, itemClickListener)
            }
            else -> throw IllegalAccessException()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is neither Header nor Section throws IllegalStateException.
        return when (items[position]) {
            is GoalsRecyclerViewItems.Header -> R.layout.goals_section_header
            is GoalsRecyclerViewItems.Section -> R.layout.goals_section_item
            else -> throw IllegalStateException()
        }
    }
}
