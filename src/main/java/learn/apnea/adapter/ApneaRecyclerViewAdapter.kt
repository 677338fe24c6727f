/*
 * Shows a mixed list of ItemModel entries as four kinds of rows. getItemViewType maps each model
 * class to a layout id, and onCreateViewHolder uses that id both to inflate the binding and to
 * pick the holder class. onBindViewHolder then casts the item at that position to the model its
 * holder expects. The casts hold only while the same items list serves both the type lookup and
 * the bind. The click listener and the dark mode preference are handed to holders when they are
 * created.
 */
package learn.apnea.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.philips.sleepmapper.root.R
import app.databinding.ApneaCardBinding
import app.databinding.SectionViewHolder
import learn.apnea.adapter.ItemViewHolder as ViewHolder
import app.databinding.ListTextArrowItemBinding
import app.databinding.ListVideoItemBinding
import app.preferences.AppPreferences
import ui.helpers.DebouncedClickListener

class ApneaRecyclerViewAdapter(
    private val sharedPrefHelper: AppPreferences,
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView by itself, so callers must trigger a
     * refresh after replacing it.
     */
    var items: List<ItemModel> = listOf()
    /**
     * This must be assigned before the first holder is created, because onCreateViewHolder reads
     * it and an unset lateinit throws.
     */
    lateinit var itemClickListener: ItemListener

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // The holder kind came from getItemViewType for this position, so each branch's cast
        // matches the item's class.
        when (holder) {
            is ViewHolder.HeaderHolder -> (item as ItemModel.VideoItem).run {
                holder.binding.firstItemTitle.text = title
                holder.binding.firstItemDescription.text = subtitle

                if (holder.highlighted)
                    holder.binding.learnApneaCardView.setCardBackgroundColor(
                        holder.binding.root.context.getColor(R.color.bg_therapy_card)
                    )


                // Minutes are duration divided by 60 and the remainder is zero padded to two
                // digits, so a duration of 125 shows the label followed by 2:05.
                holder.binding.firstItemDuration.text = String.format(
                    "%s %d:%02d",
                    holder.binding.root.context.getString(R.string.VIDEO_DURATION),
                    duration / 60,
                    duration % 60,
                )
                val image = holder.binding.firstItemImage
                Glide.with(image.context)
                    .load(thumbnailUrl)
                    .override(image.width, image.height)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(image)
                // A new listener replaces the old one on every bind, so a recycled card's click
                // handler refers to the item now shown.
                holder.binding.learnApneaCardView.setOnClickListener(
                    DebouncedClickListener(500L, VideoClickHandler(item, holder))
                )
            }
            is ViewHolder.ApneaVideoHolder -> holder.bind(items[position] as ItemModel.VideoItemWithThumbnail)
            is ViewHolder.SectionHolder -> (item as ItemModel.HeaderItem).run { holder.binding.rootLabel.text = title }
            is ViewHolder.LinkHolder -> (item as ItemModel.LinkItem).run {
                holder.binding.textLabel.text = label
                holder.binding.rootLayout.setOnClickListener(
                    DebouncedClickListener(500L, ItemClickHandler(holder, item))
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The viewType values are the layout ids returned by getItemViewType, and any other value
        // throws IllegalAccessException.
        return when (viewType) {
            R.layout.apnea_card -> {
                val binding = ApneaCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Dark mode is read once, when the holder is created, and that holder keeps the
                // value while it is recycled.
                ViewHolder.HeaderHolder(binding, itemClickListener, sharedPrefHelper.isDarkMode())
            }

            R.layout.list_section_item -> {
                val binding = SectionViewHolder.inflateListItem(LayoutInflater.from(parent.context), parent, false)
                ViewHolder.SectionHolder(binding)
            }
            R.layout.list_text_arrow_item -> {
                val binding = ListTextArrowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder.LinkHolder(binding, itemClickListener)
            }
            R.layout.list_video_item -> {
                val binding = ListVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder.ApneaVideoHolder(binding, itemClickListener, sharedPrefHelper.isDarkMode())
            }
            else -> throw IllegalAccessException()
        }
    }

    /**
     * Each item kind gives its layout here; a kind without one throws.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ItemModel.VideoItem -> R.layout.apnea_card
        is ItemModel.VideoItemWithThumbnail -> R.layout.list_video_item
        is ItemModel.HeaderItem -> R.layout.list_section_item
        is ItemModel.LinkItem -> R.layout.list_text_arrow_item
        else -> throw IllegalArgumentException()
    }

    /**
     * An empty items list, the default, yields zero rows, so no bind or cast happens.
     */
    override fun getItemCount(): Int = items.size
}
