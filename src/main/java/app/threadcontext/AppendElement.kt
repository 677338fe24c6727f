/*
 * Fold step that applies each thread context element of a coroutine context and records it next to
 * the value its update returned, so the change can be undone later.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object AppendElement: Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(p1: ThreadState, p2: CoroutineContext.Element): ThreadState {
        if (p2 is ThreadContextElement<*>) {
            val element = p2 as ThreadContextElement<Any?>
            p1.values[p1.index] = element.updateThreadContext(p1.context)
            // The element and its old value share one slot, and the index then advances, so the
            // slots fill in fold order.
            p1.elements[p1.index++] = element
        }
        return p1
    }
}
