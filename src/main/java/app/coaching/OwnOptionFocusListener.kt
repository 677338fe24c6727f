/*
 * When the input field gains focus, clears heartRiskOrFeelings and checks the child at
 * whyHigherOptions.size - 1, so the selection follows the typed text.
 */
package app.coaching

import android.view.View
import app.databinding.FormBinding
import com.philips.platform.uid.view.widget.RadioButton

class OwnOptionFocusListener(private val uiModel: CoachingUiModel, private val binding: FormBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            uiModel.heartRiskOrFeelings = ""
            (binding.optionGroup.getChildAt(uiModel.whyHigherOptions.size -1) as RadioButton).isChecked = true
        }
    }
}
