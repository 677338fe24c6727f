/*
 * Shows a list of EquipmentEvent items in a RecyclerView as three row kinds: text headers,
 * tappable typed rows and video cards. getItemViewType turns each item's subclass into a layout
 * resource id. onCreateViewHolder switches on that id to inflate the matching binding and holder,
 * and onBindViewHolder casts the item at the same position back to the subclass that holder
 * expects, so the three mappings must stay in step. Taps on typed and video rows go through the
 * holder's equipmentAdapter.onAction. itemClickListener must be set before the first typed or
 * video row is created.
 */
package app.equipment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListTextArrowItemBinding
import app.databinding.ListVideoItemBinding
import app.databinding.SectionViewHolder
import app.preferences.AppPreferences
import com.bumptech.glide.Glide
import com.philips.dreammapper.learn.view.equipment.EquipmentListener
import com.philips.dreammapper.learn.view.equipment.EquipmentEvent as EquipmentRecyclerViewTypes
import com.philips.sleepmapper.root.R
import ui.helpers.DebouncedClickListener

class EquipmentAdapter(private val sharedPrefHelper: AppPreferences) : RecyclerView.Adapter<EquipmentViewHolder>() {

    /**
     * Handed to each typed and video holder when it is created; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: EquipmentListener
    /**
     * A plain property, so assigning a new list does not refresh the RecyclerView on its own.
     */
    var items : List<EquipmentRecyclerViewTypes> = listOf()

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        when (holder) {
            is EquipmentViewHolder.DeviceViewHolder -> {
                // The cast holds because getItemViewType maps TextEvent to list_section_item, and
                // that layout yields a DeviceViewHolder.
                val header = items[position] as EquipmentRecyclerViewTypes.TextEvent
                holder.binding.secondaryLabel.text=header.text
            }
            is EquipmentViewHolder.EquipmentItemViewHolder -> {
                val header = items[position] as EquipmentRecyclerViewTypes.TypedEvent
                holder.binding.textLabel.text = header.text
                // A new listener is set on every bind, so a recycled row reports the item it now
                // shows rather than an earlier one.
                holder.binding.innerLayout.setOnClickListener(
                    DebouncedClickListener(500L) {
                        holder.equipmentAdapter.onAction(header.type, null)
                    }
                )
            }
            is EquipmentViewHolder.SharedPrefViewHolder ->{
                val header = items[position] as EquipmentRecyclerViewTypes.VideoEvent
                // Only dark mode overrides the card colour; otherwise the layout's own background
                // is left as it is.
                if (sharedPrefHelper.isDarkMode()) {
                    holder.binding.cardView.setCardBackgroundColor(holder.binding.root.context.getColor(R.color.bg_therapy_card))
                }
                holder.binding.videoTitle.text = header.title
                holder.binding.videoDesc.text = header.description

                val imageView: ImageView = holder.binding.videoThumbnail
                // The item's subtitle holds the thumbnail URL.
                val imageUrl: String = header.subtitle

                // Glide sizes the request to the view's current width and height, and shows
                // ic_thumb_video while loading and if loading fails.
                Glide.with(imageView.context)
                    .load(imageUrl)
                    .override(imageView.width,imageView.height)
                    .placeholder(R.drawable.ic_thumb_video)
                    .error(R.drawable.ic_thumb_video)
                    .into(imageView)

                holder.binding.videoLayout.setOnClickListener(DebouncedClickListener(500L) {
                    // Video taps pass action 4 with the whole VideoEvent, whereas typed rows pass
                    // their own type and null.
                    holder.equipmentAdapter.onAction(4, header)
                })

            }

        }
    }



    /**
     * An item of any other subclass has no layout here and throws.
     */
    override fun getItemViewType(position: Int): Int {
      return  when (items[position]) {
            is EquipmentRecyclerViewTypes.TextEvent -> R.layout.list_section_item
            is EquipmentRecyclerViewTypes.TypedEvent->R.layout.list_text_arrow_item
            is EquipmentRecyclerViewTypes.VideoEvent->R.layout.list_video_item
            else -> throw IllegalArgumentException()
        }
    }


    /**
     * Reacts on the inflate action from the adapter
     * @param parent the parent viewgroup
     * @param viewType integer type for identifying the layout inflated
     * @return EquipmentViewHolder instance
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
       val viewHolder = when (viewType) {
            R.layout.list_section_item ->
                EquipmentViewHolder.DeviceViewHolder(
                    SectionViewHolder.inflateListItem(
                        LayoutInflater.from(
                            parent.context
                        ),
                        parent,
                        false
                    )
                )
            R.layout.list_text_arrow_item ->
                EquipmentViewHolder.EquipmentItemViewHolder(
                    ListTextArrowItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),itemClickListener
                )
           R.layout.list_video_item ->
               EquipmentViewHolder.SharedPrefViewHolder(

                   ListVideoItemBinding.inflate(
                       LayoutInflater.from(parent.context),
                       parent,
                       false
                   ),itemClickListener,sharedPrefHelper
               )
          else -> throw IllegalAccessException()
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }




}
