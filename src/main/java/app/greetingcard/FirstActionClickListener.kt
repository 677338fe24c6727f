package app.greetingcard

import android.view.View
import app.databinding.InsightCardBaseBinding
import app.greeting.ui.GreetingUiModel
import viewutils.ViewUtils

/**
 * Handles a tap on the first action button. The button is disabled while trackAction and
 * clickListener run, then re-enabled at full alpha.
 */
class FirstActionClickListener(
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
        greetingCardItem.contentSection.firstButton.isEnabled = false
        // The label comes from the first button. The `as String` cast throws if its text is any
        // other CharSequence, such as a Spanned.
        val actionLabel = greetingCardItem.contentSection.firstButton.text as String
        presenter.trackAction(item, actionLabel)
        presenter.onActionClick(item.id, presenter.updateVideoInfo(position, 0), false)
        ViewUtils.enableWithFullAlpha(greetingCardItem.contentSection.firstButton)
    }
}
