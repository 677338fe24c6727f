package sequences

/**
 * Yields initialValue, then nextFunction of each yielded value. The first null from either ends
 * the sequence.
 */
internal class GeneratorSequence<T : Any>(
    private val initialValue: () -> T?,
    private val nextFunction: (T) -> T?
): Sequence<T> {
    /**
     * Each call builds a fresh iterator, so initialValue runs again.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextValue: T? = null
        // -2: nothing computed yet, -1: value consumed, 0: sequence ended, 1: value ready
        private var nextState: Int = -2

        private fun computeNext() {
            // nextValue is non-null here because state 0 stops further computeNext calls.
            val nextItem: T? = if (nextState == -2) initialValue() else nextFunction(nextValue!!)
            nextState = if (nextItem == null) 0 else 1
            nextValue = nextItem
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                computeNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0)
                computeNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextValue as T
            // The last value is kept, it is the input of the next nextFunction call
            nextState = -1
            return result
        }
    }
}
