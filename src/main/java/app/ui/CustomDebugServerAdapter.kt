/*
 * Fills a list with server-selection rows backed by an untyped item list. getView reuses a
 * recycled row when one is passed, keeping its ItemHolder in the view tag. The text is chosen by
 * the item's runtime type: an Environment shows its enum name, a Country shows its string
 * resource, and a GatewayServer shows its url.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.config.GatewayServer as CoEnvironmentEnum
import app.config.Country as CountryEnum
import app.config.Environment as EnvironmentEnum
import com.philips.sleepmapper.root.R

class CustomDebugServerAdapter(
    private val context: Context,
    private var items: List<*>
) : BaseAdapter() {

    /**
     * The inflater is fetched once and reused for every new row.
     */
    private val inflater: LayoutInflater = context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater

    override fun getCount(): Int = items.size

    override fun getItem(pos: Int): Any? = items[pos]

    override fun getItemId(pos: Int): Long = pos.toLong()

    override fun getView(pos: Int, view: View?, container: ViewGroup): View {
        val itemView: View
        val holder: ItemHolder
        // Only a null view inflates a new layout; a recycled view must already carry an ItemHolder
        // tag, or the cast fails.
        if (view == null) {
            itemView = inflater.inflate(R.layout.server_selection_item, container, false)
            holder = ItemHolder(itemView)
            itemView.setTag(holder)
        } else {
            itemView = view
            holder = itemView.getTag() as ItemHolder
        }
        // Show the label of an environment, country or co-environment entry.
        val item = items.get(pos)
        val text: String
        if (item is EnvironmentEnum) {
            text = item.name
            holder.serverText.setText(text)
        } else if (item is CountryEnum) {
            text = context.getString(item.nameResId)
            holder.serverText.setText(text)
        } else {
            // An item of any other type returns the row without setting its text.
            if (item !is CoEnvironmentEnum) return itemView
            text = item.url
            holder.serverText.setText(text)
        }
        return itemView
    }

    /**
     * Looks up the text view once per inflated row, so recycled rows skip findViewById.
     */
    class ItemHolder(itemView: View) {
        val serverText: TextView

        init {
            val textView = itemView.findViewById<View>(R.id.txt_server) as TextView
            this.serverText = textView
        }
    }
}
