package learn.video;

import app.ble.command.CommonUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import rr.d_2;
import tt.a1_2;
import kotlinx.coroutines.CoroutineDispatcher;
import tt.d0_2;
import tt.f0_2;
import tt.h_2;
import tt.o0_2;

import vt.r_2;

import app.coroutine.context.f_2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class VideoUtils {

    public static final int[] orientationAttrs = {android.R.attr.orientation};

    /**
     * A null cause cancels without a cause; a CancellationException is passed as is; any other
     * failure is wrapped in a cancellation that keeps it as cause.
     */
    public static final void closeChannel(r_2 channel, Throwable th) {
        CancellationException cancellationException = null;
        if (th != null) {
            if (th instanceof CancellationException) {
                cancellationException = (CancellationException) th;
            }
            if (cancellationException == null) {
                cancellationException = h_2.a("Channel was consumed, consumer had failed", th);
            }
        }
        channel.g(cancellationException);
    }

    /**
     * Uses the handler found in the context if there is one; with no handler, or when the handler
     * throws, falls back to f0_2.a.
     */
    public static final void handleCoroutineException(f_2 context, Throwable th) {
        try {
            d0_2 handler = context.d(d0_2.a_2.a);
            if (handler != null) {
                handler.H(context, th);
                return;
            }
        } catch (Throwable th2) {
            // When the handler fails with a different error, wrap that error and keep the original
            // as suppressed, so neither is lost.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                CommonUtilsKt.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            f0_2.a(context, th);
            return;
        }
        f0_2.a(context, th);
    }

    /**
     * Compares by identity (==), not equals, so an equal but distinct object is still added.
     */
    public static void addIfAbsent(List list, Object obj) {
        int size = list.size();
        boolean z = false;
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            } else if (list.get(i) == obj) {
                z = true;
                break;
            } else {
                i++;
            }
        }
        if (!z) {
            list.add(obj);
        }
    }

    /**
     * True for an empty list; stops at the first element the predicate rejects.
     */
    public static boolean allMatching(List list, d_2 predicate) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (!predicate.a(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static final CoroutineDispatcher asDispatcher(Executor executor) {
        if (executor instanceof o0_2) {
            o0_2 wrapped = (o0_2) executor;
        }
        return new a1_2(executor);
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static final Iterator arrayIterator(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "array");
        return new it.a_2<>(objArr);
    }

    // Reads the bits as an unsigned 64-bit value.
    public static final double toUnitDouble(long j) {
        // The top 53 bits convert exactly, then are scaled by 2048 and the low 11 bits added; e.g.
        // -1 gives about 1.8447e19, not -1.
        return (double) (j >>> 11) * 2048 + (j & 0x7ffL);
    }
}
