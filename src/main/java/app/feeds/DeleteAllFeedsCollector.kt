/*
 * Forwards each value emitted by the delete-all-feeds flow to the view model's onSyncState,
 * switching to the view model's dispatcher for every call.
 */
package app.feeds

import com.philips.dreammapper.feeds.viewmodel.FeedsViewModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext


internal class DeleteAllFeedsCollector(private val model: FeedsViewModel) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        withContext(model.dispatcher) {
            model.onSyncState(value)
        }
    }
}
