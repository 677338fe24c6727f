package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow whose body runs anew for each collector (the flow { } builder's flow): the view
 * models collect the data steps through it.
 */
class SafeFlow<T>(private val block: suspend (FlowCollector<T>) -> Unit) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        block(collector)
    }
}
