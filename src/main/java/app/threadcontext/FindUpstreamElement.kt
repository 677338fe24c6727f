/*
 * Fold step that keeps the first ThreadContextElement met in the context and ignores every later
 * one; if no element matches, the result stays null.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object FindUpstreamElement: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        return found?: element as? ThreadContextElement<*>
    }
}
