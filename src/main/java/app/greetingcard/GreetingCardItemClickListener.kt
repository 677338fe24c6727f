/*
 * Handles a click on a greeting card. It reads the label of the card's third button and records it
 * with trackAction, then passes the item id and updateVideoInfo(position, 0) to onActionClick.
 * Unlike the button listeners, it never disables or re-enables a button.
 */
package app.greetingcard

import android.view.View
import app.databinding.InsightCardBaseBinding
import app.greeting.ui.GreetingUiModel

class GreetingCardItemClickListener(
    presenter: GreetingCardPagerAdapter,
    item: GreetingUiModel,
    greetingCardItem: InsightCardBaseBinding,
    position: Int
) : View.OnClickListener {

    private val presenter: GreetingCardPagerAdapter = presenter
    private val item: GreetingUiModel = item
    private val greetingCardItem: InsightCardBaseBinding = greetingCardItem
    private val position: Int = position

    override fun onClick(v: View?) {
        // The cast throws if the third button's text is not a plain String.
        val actionLabel = greetingCardItem.contentSection.thirdButton.text as String
        presenter.trackAction(item, actionLabel)
        // Uses 0 in updateVideoInfo, the same value the first action passes.
        presenter.onActionClick(item.id, presenter.updateVideoInfo(position, 0), false)
    }
}
