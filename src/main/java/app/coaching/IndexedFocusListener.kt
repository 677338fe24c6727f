/*
 * When the input field gains focus, clears the adapter's reason at index and checks the child at
 * position - 1, so the selection follows the typed text.
 */
package app.coaching

import android.view.View
import app.databinding.FormBinding
import com.philips.platform.uid.view.widget.RadioButton

class IndexedFocusListener(private val owner: FeedbackPagerAdapter, private val index: Int, private val binding: FormBinding, private val position: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            owner.updateReason(index, "")
            (binding.optionGroup.getChildAt(position - 1) as RadioButton).isChecked = true
        }
    }
}
