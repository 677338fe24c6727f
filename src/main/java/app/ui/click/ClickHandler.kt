/*
 * One View.OnClickListener class handles clicks for several screens. The kind value picks a
 * branch, and that branch casts target and extra to the types it expects, so a mismatched pairing
 * throws ClassCastException at click time. Kind 0 hides the keyboard and clears focus from the
 * email input. Kind 1 dismisses a dialog and then forwards the click. Kind 2 logs a feeds
 * analytics action and notifies the adapter's navigator. Kind 3 toggles a profile check item, and
 * every other value selects a details section.
 */
package app.ui.click

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.ChangeEmailAddressBindingBase
import app.profile.view.ItemViewHolder
import app.profile.view.ProfileItem
import details.ItemViewHolder.ModelHolder
import details.SectionItem
import feeds.FeedsAdapter
import com.philips.dreammapper.changeemail.view.ChangeEmailFragment
import com.philips.dreammapper.feeds.view.FeedItem
import ui.DialogManager

// Shared click listener; `kind` selects which screen's action runs.
class ClickHandler(
    private val target: Any,
    private val extra: Any,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The view may be null, and only branch 1 passes it on.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val f = target as ChangeEmailFragment
                val b = extra as ChangeEmailAddressBindingBase
                val activity: Activity = f.requireActivity()
                val currentFocus = activity.currentFocus
                // Hiding the keyboard needs a focused view's window token, so that step is skipped
                // when nothing has focus, but the email input's focus is still cleared.
                if (currentFocus != null) {
                    // "input_method" is the string value of Context.INPUT_METHOD_SERVICE.
                    val imm = activity.getSystemService("input_method") as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus.windowToken, 2)
                }
                b.emailInput.clearFocus()
            }

            1 -> {
                val dialog = target as DialogManager
                val listener = extra as View.OnClickListener
                // The dialog is dismissed before the wrapped listener runs, so that listener sees
                // it already closed.
                dialog.dismiss()
                listener.onClick(view)
            }

            2 -> {
                val item = target as FeedItem.FeedsUiModel
                val adapter = extra as FeedsAdapter
                adapter.adobeAnalyticsInterface.trackAction(
                    "feeds_click_here_button_click",
                    hashMapOf("feedType" to item.title)
                )
                // The navigator is nullable, so when it is null only the analytics event is sent.
                adapter.navigator?.onItemClicked(item)
            }

            3 -> {
                val holder = target as ItemViewHolder.CheckItemViewHolder
                val item = extra as ProfileItem.ProfileIntItem
                holder.onToggle(item.position, false)
            }

            else -> {
                val holder = target as ModelHolder
                val item = extra as SectionItem.DetailsSectionItems
                holder.listener.onSectionSelected(item.id)
            }
        }
    }
}
