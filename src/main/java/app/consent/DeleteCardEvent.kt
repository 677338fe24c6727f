package app.consent

import app.greeting.ui.GreetingUiModel

/** Outcome of deleting (acknowledging) a greeting card: the cards left to show, or the server kept it. */
abstract class DeleteCardEvent : DeleteCardSignal(), UiState {
    class CardsUpdated(cards: List<GreetingUiModel>) : DeleteCardEvent() {
        val cards: MutableList<GreetingUiModel> = cards.toMutableList()
    }

    object CardDeleteFailed : DeleteCardEvent()
}
