/*
 * Supplies ViewPager pages that each show one OptionalPair as an image and a label.
 * syveRaDataModel must be assigned before the pager queries the adapter. instantiateItem inflates
 * a page, fills it and adds it to the container. The inflated view itself serves as the page key
 * that destroyItem and isViewFromObject receive.
 */
package syvera.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.philips.platform.uid.view.widget.Label
import com.philips.sleepmapper.root.R
import app.registration.model.OptionalPair

class SyveRaPagerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and getCount
     * reads it as soon as the pager asks for a page count.
     */
    lateinit var syveRaDataModel: ArrayList<OptionalPair>
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layInflater.inflate(R.layout.dsn_scan_viewpager_item, container, false)

        // The !! makes a missing view id fail immediately with a NullPointerException.
        val imageView = view.findViewById<ImageView>(R.id.dsn_device_image)!!
        val deviceName = view.findViewById<Label>(R.id.dsn_device_label)!!

        // count is used as an image resource id; a null count or label leaves the layout's default
        // in place.
        syveRaDataModel[position].count?.let {
            imageView.setImageResource(it)
        }
        syveRaDataModel[position].label?.let {
            deviceName.text = it
        }

        // The view must be added here, because the pager does not add the returned key to the
        // container itself.
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast requires the layout root to be a LinearLayout; any other root would throw
        // ClassCastException.
        container.removeView(`object` as LinearLayout)
    }

    override fun getCount(): Int {
        return syveRaDataModel.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This is true only for the very instance returned by instantiateItem, since the page key
        // is the view itself.
        return view === `object` as LinearLayout
    }

}
