package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Yields the element itself when it is the only one, else the number of elements
object CountElements: Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(p1: Any?, p2: CoroutineContext.Element): Any? {
        return if (p2 !is ThreadContextElement<*>) {
            p1
        } else {
            // A non-Int accumulator is the lone element seen so far, so it counts as one and this
            // makes two.
            val int = p1 as? Int ?: 1
            if (int == 0) {
                return p2
            }
            return int + 1
        }
    }

}
