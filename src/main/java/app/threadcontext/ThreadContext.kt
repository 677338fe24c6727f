/*
 * Switches a coroutine context's thread context elements onto the current thread and back.
 * readThreadState counts them, and updateThreadContext applies them and returns a state.
 * restoreThreadContext must receive that same state to undo them.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// State returned when the context holds no thread context elements
private val threadElementsEmpty = Symbol("NO_THREAD_ELEMENTS")
private val countElements: Function2<Any?, CoroutineContext.Element, Any?> = CountElements
private val findUpstreamElement: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> =
    FindUpstreamElement
private val appendElement: Function2<ThreadState, CoroutineContext.Element, ThreadState> = AppendElement

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null prior state is reused as the count; CountElements yields 0, the lone element
    // itself, or a count of two or more.
    val count = oldState ?: readThreadState(context)

    return when {
        count === 0 -> threadElementsEmpty
        count is Int -> context.fold(ThreadState(context, count), appendElement)
        else -> (count as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

fun readThreadState(context: CoroutineContext): Any? {
    return context.fold(0, countElements)!!
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === threadElementsEmpty) return

    when (oldState) {
        is ThreadState -> (oldState.elements.size - 1 downTo 0).forEach {
            // Restores the elements from last to first, reversing the order in which AppendElement
            // applied them.
            oldState.elements[it]!!.restoreThreadContext(context, oldState.values[it])
        }
        else -> {
            (context.fold(null, findUpstreamElement) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
        }
    }
}
