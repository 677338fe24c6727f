/*
 * Bundles a deferred call into a Runnable: the constructor stores two untyped objects and an
 * integer selector, and run() switches on the selector, casts target and argument to the pair that
 * case expects, and makes one call or a short sequence. Cases share no state; most forward
 * argument to a listener, callback or dispatcher reached through target, while a few, such as 5,
 * 13 and 16, branch, catch or lock. Selector and object types must match, or the casts throw
 * ClassCastException.
 */
package app.core;

import android.bluetooth.BluetoothGatt;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.util.Pair;

import b6.m_2$a;
import b6.m_2$b;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.core.o_2;
import app.core.r_2;
import app.core.x_2;

import yd.f_2$a;

// Runs one of several small tasks, chosen by type, on target with argument.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); values 0 to 22 each have their own case and any other value falls
     * to default.
     */
    public final int type;
    /**
     * Receiver or first input of the chosen case; in case 12 it holds the parameters rather than
     * the object called.
     */
    public final Object target;
    public final Object argument;

    /**
     * Parameters come in the order target, argument, type, unlike the field declarations.
     */
    public DispatchRunnable(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            // Offers one capture result to every listener in _this.a; a listener returning true is
            // removed, one returning false stays for later results.
            case 0: {
                final o_2.b_2 _this = (o_2.b_2) target;
                final TotalCaptureResult totalCaptureResult = (TotalCaptureResult) argument;
                Objects.requireNonNull(_this);
                // Removals are collected first and applied after the loop so the collection is not
                // modified while it is being iterated; the isEmpty check skips removeAll when
                // nothing asked to leave.
                final HashSet toRemove = new HashSet();

                for (final o_2.c_2 captureResultListener : _this.a) {
                    if (captureResultListener.a(totalCaptureResult)) {
                        toRemove.add(captureResultListener);
                    }
                }

                if (!toRemove.isEmpty()) {
                    _this.a.removeAll(toRemove);
                }
                return;
            }
            // Logs that the named use case became inactive, then calls camera.a.h with the same
            // name and finally camera.K(), in that order.
            case 1: {
                final x_2 camera = (x_2) target;
                final String str = (String) argument;
                Objects.requireNonNull(camera);
                camera.s("Use case " + str + " INACTIVE", null);
                camera.a.h(str);
                camera.K();
                return;
            }
            case 2: {
                ((q.g_2.c_2) target).a.onConfigureFailed((CameraCaptureSession) argument);
                return;
            }

            case 3: {
                ((q.t_2.b_2) target).a.onClosed((CameraDevice) argument);
                return;
            }

            // requireNonNull makes a null source throw NullPointerException before the callback
            // runs.
            case 4: {
                final androidx.camera.core.e_2 source = (androidx.camera.core.e_2) target;
                final z.s0.a_2 callback = (z.s0.a_2) argument;
                Objects.requireNonNull(source);
                callback.a(source);
                return;
            }

            case 5: {
                final y.x_2 processor = (y.x_2) target;
                final y.x_2.b_2 request = (y.x_2.b_2) argument;
                Objects.requireNonNull(processor);
                // requestInfo is read before the try so every catch branch can report the failure
                // against the same request.
                final y.y_2 requestInfo = request.b();
                try {
                    // A null a on the request info takes the processor.b path, whose image is
                    // posted with the extra argument 6 to the executor from NavHostFragment.i();
                    // otherwise processor.c's output is posted with 11.
                    if (request.b().a == null) {
                        androidx.camera.core.d_2 image = processor.b(request);
                        androidx.navigation.fragment.NavHostFragment.i().execute(new r_2(requestInfo, image, 6));
                        return;
                    }
                    final w.j0_2.g_2 output = processor.c(request);
                    androidx.navigation.fragment.NavHostFragment.i().execute(new e.s_2(requestInfo, output, 11));
                    return;
                } catch (w.k0_2 exception) {
                    y.x_2.d(requestInfo, exception);
                    return;
                } catch (OutOfMemoryError outOfMemoryError) {
                    y.x_2.d(requestInfo, new w.k0_2(0, "Processing failed due to low memory.", outOfMemoryError));
                    return;
                } catch (RuntimeException ex) {
                    y.x_2.d(requestInfo, new w.k0_2(0, "Processing failed.", ex));
                    return;
                }
            }

            // The receiver is fetched from the owner at run time; requireNonNull on it and on
            // output throws before receiver.a is called if either is null.
            case 6: {
                final y.f0_2 owner = (y.f0_2) target;
                final w.j0_2.g_2 output = (w.j0_2.g_2) argument;
                final w.j0_2.e_2 receiver = owner.f();
                Objects.requireNonNull(receiver);
                Objects.requireNonNull(output);
                receiver.a(output);
                return;
            }

            case 7: {
                final z.v0_2 observable = (z.v0_2) target;
                final z.v0_2.a_2 value = (z.v0_2.a_2) argument;
                observable.a.j(value);
                return;
            }
            // Logs the violation under the FragmentStrictMode tag with the location text, then
            // throws it, so this case never returns normally and the violation propagates out of
            // run() on whatever thread executes it.
            case 8: {
                String str = (String) this.target;
                l3.k_2 violation = (l3.k_2) this.argument;
                l3.b_2 policy = l3.b_2.a;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);

                throw violation;
            }
            // The pair's first is cast to Integer and second to g4.q_2.b_2; both go to L on the h
            // field of the listener's outer instance.
            case 9: {
                w3.t0_2.a_2 listener = (w3.t0_2.a_2) target;
                Pair pair = (Pair) argument;
                listener.this$0.h.L((Integer) pair.first, (g4.q_2.b_2) pair.second);
                return;
            }
            // Cases 10, 11 and 15 share one shape: the value is forwarded to a method on
            // dispatcher.b, here j.
            case 10: {
                y3.i_2.a_2 dispatcher = (y3.i_2.a_2) target;
                String value = (String) argument;
                y3.i_2 receiver = dispatcher.b;
                int flags = s3.z_2.a_5;
                receiver.j(value);
                return;
            }
            // Like case 10 but calls i; requireNonNull makes a null dispatcher fail before the
            // value's monitor is entered.
            case 11: {
                y3.i_2.a_2 dispatcher = (y3.i_2.a_2) target;
                w3.f_2 value = (w3.f_2) argument;
                Objects.requireNonNull(dispatcher);
                synchronized (value) {
                }
                y3.i_2 receiver = dispatcher.b;
                int flags = s3.z_2.a_5;
                receiver.i(value);
                return;
            }
            // Roles swap here: target carries the two values a and b, and argument is the object
            // whose Y is called with them.
            case 12: {
                b4.f_2.a_2 params = (b4.f_2.a_2) target;
                ((b4.f_2) argument).Y(params.a, params.b);
                return;
            }
            // Installs a new seek map on _this and recomputes its derived fields; order matters
            // because O is read as the old value in the wrap test and only then overwritten.
            case 13: {
                g4.v_2 _this = (g4.v_2) target;
                o4.d0_2 seekMap = (o4.d0_2) argument;
                // When G is set, the incoming map is replaced by a fixed one built from the unset
                // marker and 0; the tests below still read the incoming seekMap, not N.
                _this.N = _this.G == null ? seekMap : new o4.d0_2.b_2(-9223372036854775807L, 0L);
                // -9223372036854775807L marks an unset duration
                if (seekMap.l() == -9223372036854775807L && _this.O != -9223372036854775807L) {
                    _this.N = new g4.u_2(_this, _this.N);
                }
                // O takes N's value after any wrapping, so later reads see the wrapped map's
                // result.
                _this.O = _this.N.l();
                boolean f = false;
                // P is true only when U is false and the incoming map's value is unset; Q is then
                // 7, otherwise 1.
                if (!_this.U && seekMap.l() == -9223372036854775807L) {
                    f = true;
                }
                _this.P = f;
                int kind = 1;
                if (f) {
                    kind = 7;
                }
                _this.Q = kind;
                ((g4.w_2) _this.u).x(_this.O, seekMap.f(), _this.P);

                // When K is true the map is still stored and reported, but y() is skipped.
                if (!_this.K) {
                    _this.y();
                }
                return;
            }
            // Reads source.j, passes it to s3.a_2.f, then hands the same value to listener.c.
            case 14: {
                m4.c_2 source = (m4.c_2) target;
                m4.s_2.a_2 listener = (m4.s_2.a_2) argument;
                m4.c_2.e_2 value = source.j;
                s3.a_2.f(value);
                listener.c(value);
                return;
            }
            case 15: {
                m4.r_2.a_2 dispatcher = (m4.r_2.a_2) target;
                w3.f_2 value = (w3.f_2) argument;
                m4.r_2 receiver = dispatcher.b;
                int flags = s3.z_2.a_5;
                receiver.l(value);
                return;
            }

            // The table names are copied once, and that single copy is handed to every notified
            // wrapper.
            case 16: {
                final b6.m_2 client = (b6.m_2) target;
                final String[] tables = (String[]) argument;
                int flag = m_2$b.c;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tables, "$tables");
                b6.l_2 tracker = client.b;
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                Objects.requireNonNull(tracker);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tablesCopy, "tables");
                // Holding tracker.j's monitor while iterating keeps other code that synchronizes
                // on it from changing the map mid-loop.
                synchronized (tracker.j) {
                    Iterator<Map.Entry<b6.l_2.b_2, b6.l_2.c_2>> iterator = tracker.j.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<b6.l_2.b_2, b6.l_2.c_2> entry = iterator.next();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        b6.l_2.b_2 observer = entry.getKey();
                        b6.l_2.c_2 wrapper = entry.getValue();
                        Objects.requireNonNull(observer);
                        // Observers that are m_2$a instances are skipped; every other observer's
                        // wrapper receives the names.
                        if (!(observer instanceof m_2$a)) {
                            wrapper.b(tablesCopy);
                        }
                    }
                }
                return;
            }

            case 17: {
                e7.u_2 task = (e7.u_2) target;
                f7.c_2 future = (f7.c_2) argument;
                // If task.a.a is an f7.a_2.c_2 the future is cancelled with true; otherwise it is
                // set to the result of task.r.b().
                if (!(task.a.a instanceof f7.a_2.c_2)) {
                    future.l(task.r.b());
                }
                else {
                    future.cancel(true);
                }
                return;
            }
            case 18: {
                final xd.r_2 container = (xd.r_2) target;
                ve.b_2 provider = (ve.b_2) argument;
                Object item = provider;
                // The null check on b and the add run under container's monitor, so they act as
                // one step for code locking the same object; provider.get() also runs inside the
                // lock.
                synchronized (container) {
                    // Before the second set exists the provider itself is stored, afterwards its value
                    Set set;
                    if (container.b == null) {
                        set = container.a;
                    } else {
                        set = container.b;
                        item = provider.get();
                    }
                    set.add(item);
                }
                return;
            }
            // Only the entry's key is used, cast to se.b_2 and given the event; the value is
            // ignored.
            case 19: {
                Map.Entry entry = (Map.Entry) target;
                se.a_2 event = (se.a_2) argument;
                ((se.b_2) entry.getKey()).a(event);
                return;
            }
            // Reports to the callback's outer instance: x(null) on success, y(ex) on any
            // Exception. Because x is inside the try, an Exception from x itself also reaches y;
            // Errors are not caught. callback must be an f_2$a or the cast throws.
            case 20: {
                Runnable task = (Runnable) target;
                yd.f_2.b_2 callback = (yd.f_2.b_2) argument;
                try {
                    task.run();
                    ((f_2$a) callback).this$0.x(null);
                } catch (Exception ex) {
                    ((f_2$a) callback).this$0.y(ex);
                }
                return;
            }
            // Does nothing when handler.a is null; otherwise a d value of 1 or less, such as 0 or
            // 1, calls b(gatt), and a larger one, such as 2, calls c(false, 2011).
            case 21: {
                bq.c0_2 handler = (bq.c0_2) target;
                BluetoothGatt gatt = (BluetoothGatt) argument;
                if (handler.a == null) {
                    return;
                }
                if (handler.d.get() <= 1) {
                    handler.b(gatt);
                    return;
                }
                handler.c(false, 2011);
                return;
            }
            // Tells every listener of player.a, in list order, about the video id, passing
            // player.a.getInstance() first.
            case 22: {
                hq.j_2 player = (hq.j_2) target;
                String videoId = (String) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoId, "$videoId");
                for (iq.d_2 listener : player.a.getListeners()) {
                    listener.i(player.a.getInstance(), videoId);
                }
                return;
            }
            // Reached by type 23 and by any value outside 0 to 22, including negatives; tells
            // every listener of player.a the playback rate in the same way.
            default: {
                hq.j_2 player = (hq.j_2) target;
                hq.b_2 playbackRate = (hq.b_2) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playbackRate, "$playbackRate");
                for (iq.d_2 listener : player.a.getListeners()) {
                    listener.h(player.a.getInstance(), playbackRate);
                }
                return;
            }
        }
    }
}
