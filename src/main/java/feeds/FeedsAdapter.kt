/*
 * Shows a list of date headers and feed entries in a RecyclerView, with one of three layouts per
 * row. getItemViewType maps each entry to 0, 1 or 2, onCreateViewHolder inflates the matching
 * data-binding layout, and onBindViewHolder casts the holder and the entry back to matching types
 * and passes the entry to the binding. Every position and count is read straight from feedItems,
 * so callers that change that list must notify the adapter themselves.
 */
package feeds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.databinding.OldFeedItemBindingBase
import app.databinding.NewFeedItemBindingBase
import app.databinding.FeedDateHeaderBindingBase
import app.feeds.view.FeedsListener
import com.philips.dreammapper.feeds.view.FeedItem as FeedRecyclerViewItems
import app.coaching.ClickRouter
import ui.DispatchingClickListener

class FeedsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var adobeAnalyticsInterface: AnalyticsTracker
    @JvmField var navigator: FeedsListener ?= null
    /**
     * Public and mutable; its order is the display order, and headers and entries may be mixed
     * freely.
     */
    @JvmField val feedItems = ArrayList<FeedRecyclerViewItems>()
    /**
     * Only another name for feedItems, so both always see the same list.
     */
    private val items get() = feedItems

    /**
     * Headers use type 0 and feed items their itemViewType (1 new, 2 previous). onCreateViewHolder
     * only handles 0 (header), 1 (new layout) and 2 (old layout); any other type throws.
     */
    override fun getItemViewType(position: Int): Int {
        // For example, [DateHeader, FeedsUiModel with itemViewType 2] gives types 0 and 2, which
        // become a DateHeaderViewHolder and then an OldFeedsViewHolder. Any item that is neither
        // type fails the cast below.
        return when (val item = items[position]) {
            is FeedRecyclerViewItems.DateHeader -> {
                0
            }
            else -> {
                (item as FeedRecyclerViewItems.FeedsUiModel).itemViewType
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds. The item casts below
        // rely on getItemViewType matching the holder type.
        val feedsViewHolder = holder as FeedsViewHolder<*>
        val feedItem = items[position]
        // This when is a statement, so a FeedsViewHolder subclass not listed here would be left
        // unbound without an error.
        when (feedsViewHolder) {
            is OldFeedsViewHolder -> {
                val uiModel = feedItem as FeedRecyclerViewItems.FeedsUiModel
                feedsViewHolder.binding.apply {
                    setViewModel(uiModel)
                    // Listeners are set on every bind so a recycled view captures the current
                    // uiModel. With no navigator, clicks do nothing.
                    with(iconView) {
                        setOnClickListener {
                            // The icon goes through ClickRouter while the title uses
                            // DispatchingClickListener. Both get the row model, this adapter and
                            // the value 1, and a new one is built on each tap.
                            ClickRouter(uiModel, this@FeedsAdapter, 1).onClick(it)
                        }
                    }

                    with(titleLabel) {
                        setOnClickListener {
                            DispatchingClickListener(uiModel, this@FeedsAdapter, 1).onClick(it)
                        }
                    }

                }
            }
            is NewFeedsViewHolder -> {
                val uiModel = feedItem as FeedRecyclerViewItems.FeedsUiModel
                feedsViewHolder.binding.apply {
                    // The new layout's binding takes the model through setFeedItem rather than
                    // setViewModel, and only its title gets a click listener.
                    setFeedItem(uiModel)
                    with(titleLabel) {
                        setOnClickListener {
                            DispatchingClickListener(uiModel, this@FeedsAdapter, 1).onClick(it)
                        }
                    }

                }
            }
            is DateHeaderViewHolder -> {
                val dateHeader = feedItem as FeedRecyclerViewItems.DateHeader
                feedsViewHolder.binding.apply {
                    setFeedItem(dateHeader)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                DateHeaderViewHolder(
                    FeedDateHeaderBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            // This constant is 1. The models report their own itemViewType, so changing it here
            // without changing the models would send new items to the throwing branch.
            NewFeedsViewHolder.viewType -> {
                NewFeedsViewHolder(
                    NewFeedItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            2 -> {
                OldFeedsViewHolder(
                    OldFeedItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                // Any other view type fails at once instead of binding the wrong layout.
                throw Exception("ViewType Mismatched: onCreateViewHolder of FeedsAdapter")
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inner classes keep a reference to the adapter.
     */
    inner class DateHeaderViewHolder(val binding: FeedDateHeaderBindingBase) : FeedsViewHolder<FeedRecyclerViewItems.DateHeader>(
        binding.root
    )

    /**
     * Nested rather than inner because Kotlin forbids companion objects in inner classes, and this
     * holder needs one for viewType.
     */
    class NewFeedsViewHolder(val binding: NewFeedItemBindingBase) : FeedsViewHolder<FeedRecyclerViewItems.FeedsUiModel>(
        binding.root
    ) {
        companion object { @JvmField val viewType = 1 }
    }

    inner class OldFeedsViewHolder(val binding: OldFeedItemBindingBase) : FeedsViewHolder<FeedRecyclerViewItems.FeedsUiModel>(
        binding.root
    )

    /**
     * This common base lets onBindViewHolder cast once and then branch on the concrete holder.
     */
    abstract class FeedsViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    }
}
