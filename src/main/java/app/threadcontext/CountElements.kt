package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Yields the element itself when it is the only one, else the number of elements
object CountElements: Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(count: Any?, element: CoroutineContext.Element): Any? {
        return if (element !is ThreadContextElement<*>) {
            count
        } else {
            // A non-Int accumulator is the lone element seen so far, so it counts as one and this
            // makes two.
            val int = count as? Int ?: 1
            if (int == 0) {
                return element
            }
            return int + 1
        }
    }

}
