/*
 * Wraps kotlinx.coroutines flow operators and internal coroutine machinery behind one object,
 * alongside small integer and string helpers. The file-level suppression lets it reach internal
 * coroutine members such as ScopeCoroutine and makeCompletingOnce. collectFirstOrNull tells
 * upstream failures apart from collector failures, and startUndispatchedOrReturn completes a scope
 * coroutine with a block's result. progressionLastElement builds on positiveMod, and most other
 * functions delegate straight to one library call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flowutils

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object FlowUtils {
    var instance:FlowUtils? = null
    val HEX_DIGITS:CharArray = charArrayOf('0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F')

    /**
     * The returned view cannot be cast back to set values, but it still reflects every update made
     * to stateFlow.
     */
    fun <T> readonlyStateFlow(
        stateFlow: MutableStateFlow<T>
    ): StateFlow<T> {
        return stateFlow.asStateFlow()
    }

    /**
     * Collects [flow] into [collector]. Returns the exception thrown upstream,
     * or null when the flow completes normally; exceptions from the collector
     * or from cancellation are rethrown.
     */
    @OptIn(InternalCoroutinesApi::class)
    suspend fun <T> collectFirstOrNull(
        flow: Flow<T>,
        collector: FlowCollector<T>
    ): Throwable? {
        // Holds the exception the collector threw, so the outer catch can tell whether the failure
        // came from downstream or from upstream.
        var fromDownstream: Throwable? = null
        try {
            flow.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    fromDownstream = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            val downstream = fromDownstream
            // The collector's own exception propagates unchanged.
            if (downstream != null && downstream == e) throw e
            val job = coroutineContext[Job]
            // Cancellation of the calling coroutine itself is rethrown rather than reported as an
            // upstream error.
            if (job != null && job.isCancelled && job.getCancellationException() == e) throw e
            // Only the upstream failed, so its exception becomes the return value instead of being
            // thrown.
            if (downstream == null) return e
            // Both sides failed: an upstream cancellation is attached to the collector's error,
            // and any other upstream error is thrown with the collector's error suppressed onto
            // it.
            if (e is CancellationException) {
                downstream.addSuppressed(e)
                throw downstream
            }
            e.addSuppressed(downstream)
            throw e
        }
        return null
    }

    fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> {
        return flow.distinctUntilChanged()
    }

    suspend fun <T> firstMatching(
        flow: Flow<T>,
        predicate: suspend (T) -> Boolean
    ): T {
        return flow.first(predicate)
    }

    suspend fun <T> firstElement(flow: Flow<T>): T {
        return flow.first()
    }

    /**
     * Returns the last value a start..end progression actually reaches, e.g. start 0, end 10, step
     * 3: positiveMod(10,3)=1 and positiveMod(0,3)=0, so 10-1=9; with step -3 from 10 down to 0 it
     * yields 0+(1-0)=1. An empty range (start >= end for a positive step) returns end.
     */
    fun progressionLastElement(start: Int, end: Int, step: Int): Int {
        if (step > 0) {
            return if (start >= end) end else end - positiveMod(positiveMod(end, step) - positiveMod(start, step), step)
        }
        if (step < 0) {
            return if (start <= end) end else end + positiveMod(positiveMod(start, -step) - positiveMod(end, -step), -step)
        }
        throw IllegalArgumentException("Step is zero.")
    }

    @JvmStatic
    fun isNullOrEmpty(s: String?): Boolean {
        return s == null || s.isEmpty()
    }

    @JvmStatic
    fun checkState(condition: Boolean, message: String, vararg args: Any?) {
        if (!condition) {
            // message is a String.format pattern filled with args.
            throw IllegalStateException(String.format(message, *args))
        }
    }

    /**
     * Maps the remainder into 0 until divisor for a positive divisor, e.g. -7 % 3 = -1, which
     * becomes 2. A divisor of zero throws ArithmeticException.
     */
    fun positiveMod(i: Int, divisor: Int): Int {
        val r = i % divisor
        return if (r < 0) r + divisor else r
    }

    /**
     * Long counterpart of positiveMod, following the same rules.
     */
    fun positiveModLong(value: Long, divisor: Long): Long {
        val r = value % divisor
        return if (r < 0L) r + divisor else r
    }

    /**
     * Runs [block] in [coroutine] without dispatching; returns its result, or
     * COROUTINE_SUSPENDED when it suspended or still waits for children.
     */
    internal fun <T, R> startUndispatchedOrReturn(
        coroutine: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            // Runs block on the current thread with coroutine as its completion, and a synchronous
            // throw is turned into a CompletedExceptionally result.
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        // Hands the result to the coroutine. If children are still running, the caller suspends
        // and the value arrives through the coroutine's completion.
        val state = coroutine.makeCompletingOnce(result)
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        // Exceptional completion is thrown to the caller.
        if (state is CompletedExceptionally) throw state.cause
        // Strips the internal state wrapper so the caller gets the plain value.
        return state.unboxState()
    }

    /**
     * Each new upstream value cancels the transform still running for the previous one.
     */
    fun <T, R> transformFlow(
        flow: Flow<T>,
        transform: suspend FlowCollector<R>.(T) -> Unit
    ): Flow<R> = flow.transformLatest(transform)

    /**
     * Starts sharing in scope according to started, and exposes initialValue until the first
     * emission.
     */
    fun <T> produceInScope(
        flow: Flow<T>,
        scope: CoroutineScope,
        started: SharingStarted,
        initialValue: T
    ): StateFlow<T> = flow.stateIn(scope, started, initialValue)
}
