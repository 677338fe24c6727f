package app.greetingcard

import android.view.View
import app.databinding.InsightCardBaseBinding
import app.greeting.ui.GreetingUiModel
import viewutils.ViewUtils

/**
 * Mirrors FirstActionClickListener. Here the second button is disabled and restored, and the label
 * is read from the second button.
 */
class SecondActionClickListener(
    greetingCardItem: InsightCardBaseBinding,
    presenter: GreetingCardPagerAdapter,
    item: GreetingUiModel,
    position: Int
) : View.OnClickListener {

    private val greetingCardItem: InsightCardBaseBinding = greetingCardItem
    private val presenter: GreetingCardPagerAdapter = presenter
    private val item: GreetingUiModel = item
    private val position: Int = position

    override fun onClick(v: View?) {
        greetingCardItem.contentSection.secondButton.isEnabled = false
        // The cast throws if the second button's text is not a plain String.
        val actionLabel = greetingCardItem.contentSection.secondButton.text as String
        presenter.trackAction(item, actionLabel)
        presenter.onActionClick(item.id, presenter.updateVideoInfo(position, 1), false)
        ViewUtils.enableWithFullAlpha(greetingCardItem.contentSection.secondButton)
    }
}
