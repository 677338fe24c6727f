/*
 * Stores a coroutine context as a chain of nodes, where each node adds one element to the right of
 * a nested context. The leftmost end of the chain is treated as a single element. Lookup, removal
 * and equality walk from the newest element leftward, while fold and toString visit elements from
 * the oldest one onward.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class ContextChain(val left: CoroutineContext, val element: Element) : CoroutineContext, Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContextChain) return false
            // The sizes must match, so finding every element of this chain in other proves that
            // both hold the same elements, in any order.
            if (other.size() != size()) return false
            var e: ContextChain = this
            while (true) {
                if (other[e.element.key] != e.element) return false
                val n = e.left
                // The leftmost node is a lone element, so it is compared last and ends the loop.
                if (n !is ContextChain) return other[(n as Element).key] == n
                e = n
            }
        }

        override fun plus(context: CoroutineContext): CoroutineContext = if (context === EmptyCoroutineContext) {
            this
        } else {
            // Each element of the argument is layered onto this chain in the argument's fold
            // order.
            context.fold(this) { acc, element -> ContextPlusOperation(acc, element) }
        }

        override fun minusKey(key: Key<*>): CoroutineContext {
            // If this node's element holds the key, dropping the node leaves just left.
            return if (element[key] != null) left
            else {
                val newLeft = left.minusKey(key)
                // An unchanged left returns this node unchanged, and an emptied left collapses to
                // the bare element.
                if (newLeft === left) this
                else if (newLeft === EmptyCoroutineContext) element
                else ContextChain(newLeft, element)
            }
        }

        /**
         * Summing over the chain gives the same hash for the same elements in any order, which
         * agrees with equals.
         */
        override fun hashCode(): Int = element.hashCode()+left.hashCode()

        internal fun size(): Int {
            // The count starts at 2 for this node plus the leftmost element, so
            // chain(chain(A,B),C) gives 3.
            var neu = 2
            var c = this
            while (true) {
                val l = c.left
                if (l !is ContextChain) break
                c = l
                neu += 1
            }
            return neu
        }

        override fun <E : Element> get(key: Key<E>): E? {
            var e: ContextChain = this
            while (true) {
                // Lookup scans newest first, so the rightmost element with the key wins.
                e.element[key]?.let { return it }
                val n = e.left
                if (n !is ContextChain) return n[key]
                e = n
            }
        }

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(left.fold(initial, operation), element)

        override fun toString(): String =
            "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
    }
