/*
 * One click listener serves three screens, and the handler code chosen at construction picks which
 * branch runs. Owner and target are cast to the types that branch expects. The change-phone branch
 * hides the soft keyboard and clears the phone field's focus. The friendly-name branch saves the
 * typed name for the fragment's serial number. Any other code forwards a details item's id to its
 * holder's listener.
 */
package app.changephone

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.philips.dreammapper.changephone.view.ChangePhoneNumberFragment
import com.philips.dreammapper.selrofen.view.DeviceFriendlyNameFragment

import app.databinding.ChangePhoneBinding
import app.databinding.DeviceFriendlyNameBaseBinding

import details.ItemViewHolder
import details.SectionItem

@Suppress("UNCHECKED_CAST")
class OnClickHandler(
    private val owner: Any,
    private val target: Any,
    private val handlerCode: Int
) :
    View.OnClickListener {
    /**
     * These codes select the first two branches; every other value falls to the details-item
     * branch.
     */
    companion object {
        const val HANDLER_CHANGE_PHONE_FRAGMENT = 0
        const val HANDLER_DEVICE_FRIENDLY_NAME_FRAGMENT = 1
    }

    override fun onClick(view: View) {
        when (handlerCode) {
            // The unchecked casts throw ClassCastException at click time if owner and target do
            // not match the code, so callers must pair them correctly.
            HANDLER_CHANGE_PHONE_FRAGMENT -> onChangePhoneClick(
                owner as ChangePhoneNumberFragment,
                target as ChangePhoneBinding
            )
            HANDLER_DEVICE_FRIENDLY_NAME_FRAGMENT -> onDeviceClick(
                owner as DeviceFriendlyNameFragment,
                target as DeviceFriendlyNameBaseBinding
            )
            else -> onDetailsItemsClick(
                owner as ItemViewHolder.ListHolder,
                target as SectionItem.DetailsSectionItemsWithImage
            )
        }

    }

    private fun onChangePhoneClick(
        fragment: ChangePhoneNumberFragment,
        target: ChangePhoneBinding
    ) {
        // The keyboard is hidden only when some view in the activity has focus, and that view's
        // window token names the window.
        with(fragment.getAppMainActivity()) {
            currentFocus?.run {
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }

        }
        target.phoneInput.clearFocus()
    }

    private fun onDeviceClick(
        fragment: DeviceFriendlyNameFragment,
        target: DeviceFriendlyNameBaseBinding
    ) {
        fragment.viewModel.updateDeviceFriendlyName(
            target.nameInput.text.toString(),
            fragment.serialNumber
        )
    }

    private fun onDetailsItemsClick(
        itemViewHolder: ItemViewHolder.ListHolder,
        target: SectionItem.DetailsSectionItemsWithImage
    ) {
        itemViewHolder.listener.onSectionSelected(target.id)
    }

}
