package app.faq

import app.consent.FaqState
import app.consent.OtherErrorState
import app.consent.UiState
import com.philips.dreammapper.help.viewmodel.FaqViewModel
import com.philips.sleepmapper.root.R
import di.getFaqData
import util.ErrorMessenger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

/**
 * The FAQ screen's load, launched on the view model's dispatcher: runs the FAQ flow of the view
 * model's use case and hands each state to the view model (loading, the categories, an error).
 */
class FaqDataCoroutine(val viewModel: FaqViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the screen launches: the view model first, a continuation last (unused). */
    constructor(viewModel: FaqViewModel, cont: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        flow<Any> { getFaqData(viewModel.sessionProvider) }.collect { state ->
            when (state) {
                UiState.Placeholder -> viewModel.loadingStateMutable.postValue(true)
                UiState.Idle -> viewModel.loadingStateMutable.postValue(false)
                is FaqState.FaqSuccess -> viewModel._faqs.postValue(state.faqList)
                is OtherErrorState -> ErrorMessenger.post(state.errorCode, viewModel._status)
                else -> ErrorMessenger.post(R.string.GENERIC_SERVER_ERROR, viewModel._status)
            }
        }
    }
}
