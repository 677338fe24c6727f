/*
 * Captures up to three objects and a kind number in one Runnable, and run casts them to whatever
 * that kind expects before acting. Kinds 0 to 6 register a capture callback with its executor,
 * switch camera characteristic callbacks, forward a surface change, start an EmojiCompat
 * configuration load, forward an event to a listener, pass a query with its program on, or
 * resubmit work to an executor. Any other kind runs a Callable and links its task to a completion
 * source.
 */
package app.core;

import android.util.Pair;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import app.core.o_2;

public final class TaskRunnable implements Runnable {

    /**
     * An unmatched value takes the default branch, which expects a Callable, an Executor and a
     * pb.j_2 in that order.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                o_2 camera2CameraControl = (o_2) first;
                Executor executor = (Executor) second;
                z.k_2 callback = (z.k_2) third;
                o_2.a_2 captureRequestsHolder = camera2CameraControl.x;
                // The callback goes into x.a and also into x.b, where it is the key and its
                // executor the value.
                captureRequestsHolder.a.add(callback);
                captureRequestsHolder.b.put(callback, executor);
                return;
            }

            case 1: {
                z.v0_2 cameraCharacteristicsAccess = (z.v0_2) first;
                z.v0_2.a_2 callbackFollowingUpdate = (z.v0_2.a_2) second;
                z.v0_2.a_2 callbackApplicableNow = (z.v0_2.a_2) third;
                // A null second callback is skipped; otherwise j receives it before the third
                // callback goes to g.
                if (callbackFollowingUpdate != null) {
                    cameraCharacteristicsAccess.a.j(callbackFollowingUpdate);
                }
                cameraCharacteristicsAccess.a.g(callbackApplicableNow);
                return;
            }

            case 2: {
                h0.x_2 entry = (h0.x_2) first;
                h0.u_2 oldProducedSurface = (h0.u_2) second;
                Map.Entry newProducedSurface = (Map.Entry) third;
                entry.a(oldProducedSurface, newProducedSurface);
                return;
            }

            case 3: {
                EmojiCompatInitializer.b_2 loader = (EmojiCompatInitializer.b_2) first;
                androidx.emoji2.text.e_2.i_2 loaderCallback = (androidx.emoji2.text.e_2.i_2) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                Objects.requireNonNull(loader);
                // Any Throwable, including the RuntimeException for a missing config, is reported
                // to loaderCallback.a, and the pool is shut down so it accepts no new tasks. On
                // success the pool stays open.
                try {
                    androidx.emoji2.text.e_2.c_2 config = androidx.emoji2.text.c_2.a(loader.a);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.k_2.b_2 fontLoader = (androidx.emoji2.text.k_2.b_2) config.a;
                    // The pool is set on the font loader under its own lock d_4 before loading
                    // starts.
                    synchronized (fontLoader.d_4) {
                        fontLoader.f = threadPoolExecutor;
                    }
                    config.a.a(new androidx.emoji2.text.f_2(loader, loaderCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    loaderCallback.a(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }

            case 4: {
                w3.t0_2.a_2 eventForwarder = (w3.t0_2.a_2) first;
                Pair pair = (Pair) second;
                g4.o_2 listener = (g4.o_2) third;

                g4.s_2 eventListener = eventForwarder.outer.h;
                // The pair holds an Integer index and a period id; a null period id throws
                // NullPointerException before Q is called.
                int index = (Integer) pair.first;
                g4.q_2.b_2 periodId = (g4.q_2.b_2) pair.second;
                Objects.requireNonNull(periodId);
                eventListener.Q(index, periodId, listener);
                return;
            }

            case 5: {
                b6.n_2 queryInterceptorExecutor = (b6.n_2) first;
                h6.e_2 query = (h6.e_2) second;
                b6.o_2 queryInterceptorProgram = (b6.o_2) third;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queryInterceptorExecutor, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "$query");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");

                // Passes the query's d() result and the program's field a to the executor's a.a.
                queryInterceptorExecutor.a.a(query.d(), queryInterceptorProgram.a);
                return;
            }

            case 6: {
                yd.e_2 executorHolder = (yd.e_2) first;
                Runnable r = (Runnable) second;
                yd.f_2.b_2 taskCallback = (yd.f_2.b_2) third;

                // r is not run directly: it is wrapped with taskCallback in a ResponseUtils built
                // with 29, and that wrapper is submitted to executorHolder.a.
                executorHolder.a.execute(new ResponseUtils(r, taskCallback, 29));
                return;
            }

            default: {
                Callable callable = (Callable) first;
                Executor executor2 = (Executor) second;
                pb.j_2 completionSource = (pb.j_2) third;

                ExecutorService executorService = de.q0_2.a;
                // The value from call must be a pb.i_2, whose h receives executor2 and a de.p0_2
                // bound to completionSource. An exception from call, or a ClassCastException from
                // the cast, goes to completionSource.a.s instead.
                try {
                    ((pb.i_2) callable.call()).h(executor2, new de.p0_2(completionSource, 1));
                } catch (Exception e) {
                    completionSource.a.s(e);
                }
                return;
            }
        }
    }
}
