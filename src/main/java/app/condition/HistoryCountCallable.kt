/*
 * Resolves to the result of EventHistoryStore.count for the request list and string held in args,
 * using the config of the EventHistoryManager behind the adapter. Any exception thrown while
 * counting yields 0 instead.
 */
package app.condition

import app.core.CallbackAdapter
import app.identity.ExecutionContext
import app.rules.EventHistoryManager
import com.adobe.marketing.mobile.EventHistoryRequest
import eventhistory.EventHistoryStore

class HistoryCountCallable<T>(
    private val facade: CallbackAdapter,
    private vararg val args: Any?
) : Operand<T> {

    @Suppress("UNCHECKED_CAST")
    override fun resolve(context: ExecutionContext): T? {
        // This cast sits outside the try, so a target of the wrong type throws rather than
        // yielding 0.
        val manager = facade.target as EventHistoryManager
        return try {
            EventHistoryStore.count(
                args[0] as List<EventHistoryRequest>,
                args[1] as String,
                manager.config,
            )
        } catch (e: Exception) {
            // Missing or mistyped args also end here, because index and cast errors are
            // Exceptions.
            0
        } as T?
    }

}
