/*
 * Draws a divider drawable below each visible RecyclerView row whose adapter view type equals the
 * list_text_arrow_item layout id. Rows with any other view type get no divider. The divider is
 * inset 2 px from each side of the parent, and its height is the drawable's intrinsic height.
 */
package app.learn.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.philips.sleepmapper.root.R

class ListTextArrowDecoration(
    context: Context,
    @DrawableRes dividerResId: Int
) : RecyclerView.ItemDecoration() {
    /**
     * The !! makes construction throw if the resource id resolves to no drawable.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, dividerResId)!!

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val left = 2
        val right = parent.width - left

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Only rows of the text-with-arrow layout get a divider below them
            if (parent.adapter?.getItemViewType(position) == R.layout.list_text_arrow_item) {
                val itemView = parent.getChildAt(i)
                val params = itemView.layoutParams as RecyclerView.LayoutParams
                // Bounds start below the row's bottom margin, so for bottom 100 and margin 8 the
                // divider spans 108 to 108 plus its intrinsic height.
                val top = itemView.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }
}
