/*
 * Flow collector that stores the first value the predicate accepts in the shared ObjectRef, then
 * aborts the flow by throwing; rejected values are dropped.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val result: kotlin.jvm.internal.Ref.ObjectRef<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            result.element = value
            throw AbortFlowException(this) // Stop collecting after the first match
        }
    }
}
