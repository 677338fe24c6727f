/*
 * Radio-group listener for one pager page: picking an option other than the child at index - 1
 * stores that option's text as the adapter's reason for this position, while picking that child
 * moves focus to the free-text input field.
 */
package app.coaching

import android.widget.RadioGroup
import app.databinding.FormBinding
import com.philips.platform.uid.view.widget.RadioButton
import viewutils.ViewUtils

class IndexedCheckedListener(
    private val binding: FormBinding,
    private val index: Int,
    private val owner: FeedbackPagerAdapter,
    private val position: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, selectedId: Int) {
        val selectedRadioButton = radioGroup!!.findViewById<RadioButton>(selectedId)!!
        // index counts from one, so index 3 makes child 2 the free-text option.
        val ownOptionButton = binding.optionGroup.getChildAt(index - 1) as RadioButton
        if (selectedRadioButton.id != ownOptionButton.id) {
            owner.updateReason(position, selectedRadioButton.text.toString())
        } else {
            ViewUtils.focusIfRequested(binding.inputField, true)
        }
    }
}
