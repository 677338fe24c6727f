package feeds5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.databinding.FeedItemBaseBinding
import app.databinding.FeedItemBinding2
import app.databinding.FeedItemBindingBase
import app.feeds.view.FeedsListener
import com.philips.dreammapper.feeds.view.FeedRecyclerViewItems

class FeedsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var adobeAnalyticsInterface: AnalyticsTracker
    var navigator: FeedsListener ?= null
    var items: List<FeedRecyclerViewItems> = ArrayList()

    /**
     * Headers use type 2 and feed items use the ordinal of itemViewType. onCreateViewHolder only
     * handles 0 (new layout), 1 (old layout) and 2, so an itemViewType constant with ordinal 2 or
     * higher would collide with headers or throw.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is FeedRecyclerViewItems.DateHeader -> {
                2
            }
            is FeedRecyclerViewItems.FeedsUiModel -> {
                item.itemViewType.ordinal
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds. The item casts below
        // rely on getItemViewType matching the holder type.
        val feedsViewHolder = holder as FeedsViewHolder<*>
        val feedItem = items[position]
        when (feedsViewHolder) {
            is OldFeedsViewHolder -> {
                val uiModel = feedItem as FeedRecyclerViewItems.FeedsUiModel
                feedsViewHolder.binding.apply {
                    viewModel = uiModel
                    // Listeners are set on every bind so a recycled view captures the current
                    // uiModel. With no navigator, clicks do nothing.
                    with(iconView) {
                        setOnClickListener {
                            navigator?.clickLister(uiModel)
                        }
                    }

                    with(titleLabel) {
                        setOnClickListener {
                            navigator?.clickCard()
                        }
                    }

                }
            }
            is NewFeedsViewHolder -> {
                val uiModel = feedItem as FeedRecyclerViewItems.FeedsUiModel
                feedsViewHolder.binding.apply {
                    this.feedItem = uiModel
                    with(titleLabel) {
                        setOnClickListener {
                            navigator?.clickCard()
                        }
                    }

                }
            }
            is DateHeaderViewHolder -> {
                val dateHeader = feedItem as FeedRecyclerViewItems.DateHeader
                feedsViewHolder.binding.apply {
                    this.feedItem = dateHeader
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            2 -> {
                DateHeaderViewHolder(
                    FeedItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            0 -> {
                NewFeedsViewHolder(
                    FeedItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            1 -> {
                OldFeedsViewHolder(
                    FeedItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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

    inner class DateHeaderViewHolder(val binding: FeedItemBindingBase) : FeedsViewHolder<FeedRecyclerViewItems.DateHeader>(
        binding.root
    )

    inner class NewFeedsViewHolder(val binding: FeedItemBinding2) : FeedsViewHolder<FeedRecyclerViewItems.FeedsUiModel>(
        binding.root
    )

    inner class OldFeedsViewHolder(val binding: FeedItemBaseBinding) : FeedsViewHolder<FeedRecyclerViewItems.FeedsUiModel>(
        binding.root
    )

    /**
     * This common base lets onBindViewHolder cast once and then branch on the concrete holder.
     */
    abstract class FeedsViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    }
}
