/*
 * Adapts a list of ItemModel entries into video rows that all share one layout. Every row is built
 * as an ApneaVideoHolder, which receives the shared click listener and the dark-mode flag.
 */
package app.learn.apnea

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListVideoItemBinding
import app.preferences.AppPreferences
import com.philips.sleepmapper.root.R
import learn.apnea.adapter.ItemModel
import learn.apnea.adapter.ItemListener
import learn.apnea.adapter.ItemViewHolder

class ApneaRecyclerAdapter(
    private val sharedPrefHelper: AppPreferences
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the first onCreateViewHolder call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: ItemListener
    var items: List<ItemModel> = emptyList()

    /**
     * Every position reports the same view type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.list_video_item
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).let {
            when (it) {
                is ItemViewHolder.ApneaVideoHolder -> {
                    // The cast throws if an entry is any ItemModel other than
                    // VideoItemWithThumbnail.
                    items[position].let { item ->
                        it.bind(item as ItemModel.VideoItemWithThumbnail)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // isDarkMode is read once per holder, so existing holders keep the value they were created
        // with.
        return ItemViewHolder.ApneaVideoHolder(
            ListVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemClickListener,
            sharedPrefHelper.isDarkMode()
        )
    }

}
