/*
 * Keeps a fixed-capacity stack of reusable instances, where release pushes and acquire pops the
 * newest. For example, with capacity 2, releasing a, b, then c stores a and b, returns false for
 * c, and the next acquire gives b.
 */
package app.pool

import androidx.core.util.Pools

internal class ObjectPool<T : Any>(maxPoolSize: Int, private val mode: Int) : Pools.Pool<T> {

    private val items: Array<Any?>
    private var size = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        } else {
            items = arrayOfNulls(maxPoolSize)
        }
    }

    override fun release(instance: T): Boolean {
        // Mode 0 accepts an instance without checking for duplicates
        if (mode != 0) {
            // Duplicates are matched by reference, and a duplicate throws IllegalStateException.
            check(!contains(instance)) { "Already in the pool!" }
        }
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        return false
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastItem = items[--size]
            // Clearing the slot drops the pool's reference to the handed-out object.
            items[size] = null
            return lastItem as T
        }
        return null
    }

    /**
     * Scans only the filled slots, comparing by identity rather than equals.
     */
    operator fun contains(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
