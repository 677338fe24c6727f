/*
 * Lazily splits input into the ranges lying between matches. Each step asks nextMatchFinder for
 * the next match, as (start, length), from the current search position. It yields the range from
 * the end of the previous match up to that start. When no match remains or the limit is reached,
 * it yields the tail up to lastIndex and stops. The iterator computes one item ahead in calcNext;
 * hasNext and next share that lookahead through nextState.
 */
package app.text.matching

class MatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatchFinder: (charSequence: CharSequence, currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {

        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null

        var counter = 0
        // Clamping to 0..input.length keeps a negative or oversized start from being used
        // directly.
        var nextSearchIndex = startIndex.coerceIn(0, input.length)
        var searchIndex = nextSearchIndex

        // Computes the next range and updates the iteration state.
        private fun calcNext() {
            val startIndex = searchIndex
            // A negative searchIndex means the tail range was already produced, so iteration ends.
            if (startIndex < 0) {
                nextState = 0
                nextItem = null
                return
            }

            // counter is incremented only when limit > 0, so a limit of zero or less means no
            // limit. With limit 2 on "a,b", the first call splits at the comma and yields 0..0;
            // the second call hits the limit and yields the tail 2..2. startIndex can exceed
            // input.length after an empty match at the very end shifts the search one past it.
            if (limit > 0 && ++counter >= limit || startIndex > input.length) {
                nextItem = IntRange(nextSearchIndex, input.lastIndex)
                searchIndex = -1
            } else {
                val match = nextMatchFinder(input, searchIndex)
                when (match) {
                    null -> {
                        nextItem = IntRange(nextSearchIndex, input.lastIndex)
                        searchIndex = -1
                    }
                    else -> {
                        val (index, length) = match
                        // For "a,b" with the comma found at (1, 1), this yields 0..0 and the next
                        // search resumes at 2; a match at nextSearchIndex gives an empty range.
                        nextItem = nextSearchIndex until index
                        nextSearchIndex = index + length
                        // Shift searchIndex to avoid infinite loops if 'match' is empty
                        searchIndex = nextSearchIndex + if (length == 0) 1 else 0
                    }
                }
            }
            nextState = 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            // hasNext or calcNext has just set nextState to 1, so nextItem is non-null here.
            val result = nextItem as IntRange
            // Clean next to avoid keeping reference on yielded instance
            nextItem = null
            // Resetting forces the following hasNext or next call to compute a new item.
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
