/*
 * Deletes one greeting card through the feeds data source and reports to the collector in order:
 * DeleteStarted, one outcome event, then DeleteFinished. A success whose response flag is true
 * emits the list rebuilt by GreetingCardUseCase.removeCard. A false flag emits CardDeleteFailed.
 * An API error is passed to errorHandler.resolveResponse together with a lambda that produces
 * CardDeleteFailed.
 */
package greetingcard

import api.error.BaseApiManager
import app.consent.DeleteCardEvent
import app.consent.DeleteCardSignal
import app.feeds.data.FeedsUseCaseAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Deletes the selected greeting card, emitting start and finish signals around the result
 */
suspend fun deleteCard(
    useCase: GreetingCardUseCase,
    cardId: String,
    flowCollector: FlowCollector<Any?>
) {
    flowCollector.emit(
        DeleteCardSignal.DeleteStarted
    )
    // apiProvider must be a FeedsUseCaseAdapter; otherwise the cast throws after DeleteStarted,
    // and DeleteFinished is never emitted.
    val remover = (useCase.apiProvider as FeedsUseCaseAdapter).source
    when (val deleteCardServiceApiResult =
        remover.deleteCard(cardId)) {
        is BaseApiManager.ApiResult.ApiSuccess -> {
            val responseModel = deleteCardServiceApiResult.data
            // The shared card cache is changed only when the server confirms the deletion.
            if (responseModel.response) {
                flowCollector.emit(
                    DeleteCardEvent.CardsUpdated(
                        useCase.removeCard(cardId)
                    )
                )
            } else {
                flowCollector.emit(
                    DeleteCardEvent.CardDeleteFailed
                )
            }
        }

        is BaseApiManager.ApiResult.ApiError -> {
            flowCollector.emit(
                useCase.errorHandler.resolveResponse(deleteCardServiceApiResult.errorType) {
                    DeleteCardEvent.CardDeleteFailed
                }
            )
        }
    }
    flowCollector.emit(
        DeleteCardSignal.DeleteFinished
    )
}
