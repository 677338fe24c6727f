/*
 * Radio-group listener that writes into CoachingUiModel: any selected option's text becomes
 * heartRiskOrFeelings, except the child at whyHigherOptions.size - 1, which moves focus to the
 * input field instead.
 */
package app.coaching

import android.widget.RadioGroup
import app.databinding.FormBinding
import com.philips.platform.uid.view.widget.RadioButton
import viewutils.ViewUtils

class OwnOptionCheckedListener(private val binding: FormBinding, private val uiModel: CoachingUiModel) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, selectedId: Int) {
        val selectedRadioButton = radioGroup!!.findViewById<RadioButton>(selectedId)!!
        // With three whyHigherOptions, child 2 is treated as the free-text option.
        val ownOptionButton = binding.optionGroup.getChildAt(uiModel.whyHigherOptions.size - 1) as RadioButton
        if (selectedRadioButton.id != ownOptionButton.id) {
            uiModel.heartRiskOrFeelings = selectedRadioButton.text.toString()
        } else {
            ViewUtils.focusIfRequested(binding.inputField, true)
        }
    }
}
