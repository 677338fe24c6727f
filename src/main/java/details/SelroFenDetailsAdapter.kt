/*
 * Shows the detail screen's rows in a RecyclerView as four kinds: section headers, key/value rows,
 * rows with an icon and error rows. getItemViewType maps each SectionItem subclass to a layout
 * resource id. onCreateViewHolder switches on that id to build the matching holder, and
 * onBindViewHolder casts the item at that position back to the subclass the holder expects, so the
 * three must stay in step. Titles and error messages are string resource ids resolved on bind,
 * while values are plain text. itemClickListener goes to the key/value and icon holders and must
 * be set first, either directly or through the secondary constructor.
 */
package details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.changephone.OnClickHandler
import app.databinding.DetailsSectionItemBinding
import app.databinding.DetailsSectionItemWithImageBinding
import app.databinding.SectionViewHolder
import app.databinding.SwitchRootBinding
import app.ui.click.ClickHandler
import com.philips.sleepmapper.root.R
import details.SectionItem as SelroFenDetailsRecyclerViewItems

class SelroFenDetailsAdapter() : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Read only when a key/value or icon holder is created; reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener : SectionListener
    /**
     * Replacing the list does not notify the RecyclerView by itself.
     */
    var items: List<SelroFenDetailsRecyclerViewItems> = listOf()

    /** The detail screen's form: its rows and listener; the previous adapter is replaced. */
    constructor(items: List<SelroFenDetailsRecyclerViewItems>, listener: SectionListener, previous: SelroFenDetailsAdapter?) : this() {
        // Sets both fields at once, so a new adapter is ready before its first onCreateViewHolder.
        this.items = items
        this.itemClickListener = listener
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder.ImageHolder -> {
                val header = items[position] as SelroFenDetailsRecyclerViewItems.Section
                holder.model.secondaryLabel.setText(
                    holder.binding.root.context.getString(
                        header.title
                    )
                )
            }
            is ItemViewHolder.ModelHolder -> {
                val header = items[position] as SelroFenDetailsRecyclerViewItems.DetailsSectionItems
                holder.model.keyLabel.setText(holder.binding.root.context.getString(header.listTitle))
                holder.model.valueLabel.text = header.listValue
                // Taps on the whole row go to ClickHandler with code 4 and the bound item.
                holder.model.container.setOnClickListener(
                    ClickHandler(holder, header, 4)
                )
            }
            is ItemViewHolder.ListHolder -> {
                val listItem = items[position] as SelroFenDetailsRecyclerViewItems.DetailsSectionItemsWithImage
                holder.model.titleLabel.setText(holder.binding.root.context.getString(listItem.listTitle))
                holder.model.descriptionLabel.text = listItem.listValue
                // image is a drawable resource id, not a URL.
                holder.model.iconImage.setImageResource(listItem.image)
                // Only the icon is clickable in this row kind, and taps are reported through
                // OnClickHandler with code 2.
                holder.model.iconImage.setOnClickListener(
                    OnClickHandler(holder,listItem,2)
                )
            }
            is ItemViewHolder.ActionHolder -> {
                // The error text comes from a string resource id on the item.
                val listItem = items[position] as SelroFenDetailsRecyclerViewItems.SectionError
                (holder.model.childView as android.widget.TextView).text = holder.binding.root.context.getString(listItem.errorMsg)
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            // Layout ids double as view types, so each branch matches a value that getItemViewType
            // returns; any other value throws.
            R.layout.details_section_header -> {
                ItemViewHolder.ImageHolder(
                    SectionViewHolder.inflateDetailsHeader(
                        LayoutInflater.from(
                            parent.context
                        ),
                        parent,
                        false
                    )
                )
            }
            R.layout.details_section_item -> {
                ItemViewHolder.ModelHolder(
                    DetailsSectionItemBinding.inflate(
                        LayoutInflater.from(parent.context),parent,false
                    ) ,itemClickListener
                )
            }
            R.layout.details_section_item_with_image -> {
                ItemViewHolder.ListHolder(
                    DetailsSectionItemWithImageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                                ), itemClickListener
                )
            }
            R.layout.section_error_item -> {
                ItemViewHolder.ActionHolder(
                    SwitchRootBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalAccessException()
        }
    }
    
    /**
     * One row per item; an empty list shows nothing.
     */
    override fun getItemCount(): Int = items.size


    /**
     * get the view type of the selected position
     * @param position position of the row
     * @return custom int value used to identify the viewType mapping
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SelroFenDetailsRecyclerViewItems.Section -> R.layout.details_section_header
        is SelroFenDetailsRecyclerViewItems.DetailsSectionItems -> R.layout.details_section_item
        is SelroFenDetailsRecyclerViewItems.DetailsSectionItemsWithImage -> R.layout.details_section_item_with_image
        is SelroFenDetailsRecyclerViewItems.SectionError -> R.layout.section_error_item
        else -> throw IllegalArgumentException()
    }
}
