package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object FindUpstreamElement: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(p1: ThreadContextElement<*>?, p2: CoroutineContext.Element): ThreadContextElement<*>? {
        // Keeps the first thread context element in fold order and ignores later ones.
        return p1?: p2 as? ThreadContextElement<*>
    }
}
