/*
 * Static helpers around Kotlin coroutines and lists: cancelling a channel with a cause, routing a
 * coroutine failure to the context's handler, identity-based list checks, and conversions of an
 * executor, an array and a long. No method keeps state; each works only on its arguments.
 */
package learn.video;

import app.ble.command.CommonUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.function.Predicate;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.ExecutorsKt;

import kotlinx.coroutines.channels.ReceiveChannel;

import kotlin.coroutines.CoroutineContext;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class VideoUtils {

    public static final int[] orientationAttrs = {android.R.attr.orientation};

    public static final void closeChannel(ReceiveChannel channel, Throwable cause) {
        CancellationException cancellationException = null;
        // A null cause cancels the channel with null; a CancellationException is passed through as
        // is; any other failure is wrapped, with the original failure kept as its cause.
        if (cause != null) {
            if (cause instanceof CancellationException) {
                cancellationException = (CancellationException) cause;
            }
            if (cancellationException == null) {
                cancellationException = ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", cause);
            }
        }
        channel.cancel(cancellationException);
    }

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            // When the context has a handler, the exception goes to it alone; without one, control
            // falls through to the global uncaught path after the try.
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // If the handler throws, its error is wrapped with the original exception added as
            // suppressed, unless the handler rethrew the same exception, which is then reported
            // unchanged.
            if (exception != handlerException) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                kotlin.ExceptionsKt.addSuppressed(runtimeException, exception);
                exception = runtimeException;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    public static void addIfAbsent(List list, Object obj) {
        int size = list.size();
        boolean found = false;
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            } else if (list.get(i) == obj) {
                found = true;
                break;
            } else {
                i++;
            }
        }
        if (!found) {
            list.add(obj);
        }
    }

    public static boolean allMatching(List list, Predicate predicate) {
        int size = list.size();
        // Stops at the first element that fails the predicate; an empty list gives true.
        for (int i = 0; i < size; i++) {
            if (!predicate.test(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static final CoroutineDispatcher asDispatcher(Executor executor) {
        // An executor made from a dispatcher gives that dispatcher back.
        return ExecutorsKt.from(executor);
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static final Iterator arrayIterator(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "array");
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(objArr);
    }

    // Reads the bits as an unsigned 64-bit value.
    public static final double toUnitDouble(long value) {
        // The top 53 bits fit a double exactly and are scaled back up by 2048 before the low 11
        // bits are added; for example -1 gives about 1.8e19 instead of -1.0.
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }
}
