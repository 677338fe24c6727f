package syvera.view

import android.graphics.Paint
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.consent.ConsentListModel

/**
 * The create-account form's consent rows: a check box with the consent's title and, under it, its
 * description as a link ("what does this mean"). Checking a row changes its checked state and
 * tells onCheckedChange; the link tells onInfoClick the row's position.
 */
class FormModel(
    private val onInfoClick: (Int) -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
) : RecyclerView.Adapter<FormModel.RowHolder>() {

    private val items = ArrayList<ConsentListModel>()

    class RowHolder(row: LinearLayout, val checkBox: CheckBox, val link: TextView) : RecyclerView.ViewHolder(row)

    /** Shows these consents (the list given for the chosen country). */
    fun updateData(list: List<ConsentListModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val checkBox = CheckBox(parent.context)
        val link = TextView(parent.context).apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        row.addView(checkBox)
        row.addView(link)
        return RowHolder(row, checkBox, link)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.title
        holder.checkBox.isChecked = item.checked
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            item.checked = checked
            onCheckedChange(checked)
        }
        holder.link.text = item.description
        holder.link.setOnClickListener { onInfoClick(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
