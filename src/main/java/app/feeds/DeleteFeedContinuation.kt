/*
 * Acts as a suspend lambda that takes a CoroutineScope. Invoking it deletes one feed by id through
 * the repository and hands each emitted sync state to DeleteFeedCollector.
 */
package app.feeds

import com.philips.dreammapper.feeds.viewmodel.FeedsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeleteFeedContinuation(private val model: FeedsViewModel,
                             private val id: String) : suspend (CoroutineScope) -> Unit {
    /** The form the feeds screen launches: a continuation last (unused). */
    constructor(model: FeedsViewModel, id: String, cont: Continuation<*>?) : this(model, id)

    /**
     * The scope argument is ignored, so the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = notify()

    suspend fun notify() {
        model.repository.deleteIndividualFeedFromService(id).collect(DeleteFeedCollector(model))
    }
}
