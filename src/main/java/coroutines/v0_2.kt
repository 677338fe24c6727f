package coroutines

import o4.ArrayQueue

/**
 * Dispatcher base that keeps a use count and a lazily created queue of tasks.
 */
abstract class v0_2 : c0_2() {
    var q: Long = 0L
    var r: Boolean = false

    /** Created on first use. */
    var s: ArrayQueue<n0<*>>? = null

    /**
     * Enqueue the given task.
     */
    fun Y(n: n0<*>) {
        val s = this.s ?: ArrayQueue<n0<*>>().also { this.s = it }
        val c = s.c
        val b = s.b
        c[b] = n
        // Masking wraps the tail, so the array size must be a power of two; with size 8, tail 7
        // becomes 0.
        s.b = (c.size - 1) and (b + 1)
        // Grow the queue once the tail has caught up with the head.
        if (s.b == s.a) {
            s.b()
        }
    }

    open fun shutdown() {}

    /**
     * Runs the next queued task, removing it from the queue.
     * @return true if a task was run.
     */
    fun e0(): Boolean {
        val s = this.s ?: return false
        val a = s.a
        var o: n0<*>? = null
        if (a != s.b) {
            val c = s.c
            o = c[a] as n0<*>
            // Cleared so the queue no longer holds the task.
            c[a] = null
            s.a = (a + 1) and (c.size - 1)
        }
        val n = o ?: return false

        n.run()
        return true
    }

    /**
     * Decrement the use count by the amount given by [W] for [z].
     */
    public fun V(z: Boolean) {
        q -= W(z)

        // Shuts down only once the count drops to zero or below, and only for a shared instance.
        if (q > 0L) return

        if (r) shutdown()
    }

    /** A full use weighs 2^32, any other use weighs 1. */
    fun W(z: Boolean): Long {
        return if (z) 4294967296L else 1L
    }

    /**
     * Increment the use count by the amount given by [W] for [z].
     */
    public fun Z(z: Boolean) {
        q = W(z) + q

        // Any use that is not a full one marks this instance as shared.
        if (!z) r = true
    }

    public fun b0(): Boolean {
        // True while the count holds at least one full use's weight.
        return q >= W(true)
    }

    /** Runs one queued task; returns 0 if one ran, otherwise [Long.MAX_VALUE]. */
    open fun d0(): Long {
        if (!e0()) {
            return Long.MAX_VALUE
        }
        return 0L
    }

    companion object {
        const val t = 0
    }
}
