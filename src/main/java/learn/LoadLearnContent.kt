package learn

import com.philips.dreammapper.learn.viewmodel.LearnViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The learn screen's first load (launched in its view model's scope): each tab loads its own videos,
 * so this only shows the first tab, apnea (navigation event 200).
 */
class LoadLearnContent(
    private val model: LearnViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        model.navigationEvent.postValue(200)
        return Unit
    }
}
