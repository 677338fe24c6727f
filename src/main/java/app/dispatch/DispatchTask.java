/*
 * Holds an int kind and four untyped values, and on run() casts the values to the types its branch
 * expects and performs one deferred action. Kind 0 releases a surface and clears matching view
 * fields; kinds 1 and 2 forward their values to another method; kind 3 finishes an extension
 * registration and removes the extension's entry on error; any other kind schedules an event
 * through a looked-up backend. The values are only checked when run() executes, so a kind paired
 * with the wrong values fails with a ClassCastException on the thread running the task.
 */
package app.dispatch;

import android.util.Pair;
import android.view.Surface;

import g4.l_2;
import g4.o_2;
import g4.q_2;
import g4.s_2;

import ib.db_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.logging.Logger;

import app.dispatch.e_2;

import app.condition.r_2;

import app.analysis.e1_2;
import app.analysis.r0_2;

import w3.t0_2;

import z9.n_2;

// Runs one of several deferred actions, chosen by kind.
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(): 0 to 3 each have a case, and every other value, negative ones
     * included, takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object callback;
    public final Object handler;

    /**
     * Stores the values without checks; kind is the last parameter even though it is the first
     * field.
     */
    public DispatchTask(Object target, Object data, Object callback, Object handler, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                androidx.camera.view.f_2 view = (androidx.camera.view.f_2) target;
                Surface surface = (Surface) data;
                dd.b_2 callback = (dd.b_2) this.callback;
                e1_2 handler = (e1_2) this.handler;
                Objects.requireNonNull(view);
                r0_2.a("TextureViewImpl", "Safe to release surface.");
                // Clearing l after calling c() keeps a later run from calling c() again on the
                // same listener.
                androidx.camera.view.c_2.a_2 listener = view.l;
                if (listener != null) {
                    ((e_2) listener).c();
                    view.l = null;
                }
                surface.release();
                // Identity checks clear g and h only while they still hold the objects captured
                // when this task was built, so a newer value stored since then is left in place.
                if (view.g == callback) {
                    view.g = null;
                }
                if (view.h == handler) {
                    view.h = null;
                }
                return;
            }
            case 1: {
                t0_2.a_2 owner = (t0_2.a_2) target;
                Pair pair = (Pair) data;
                l_2 callback = (l_2) this.callback;
                o_2 handler = (o_2) this.handler;
                // The Pair is unpacked by cast: first must be an Integer and second a q_2.b_2, or
                // the cast throws.
                owner.this$0.h.Z((Integer) pair.first, (q_2.b_2) pair.second, callback, handler);
                return;
            }
            case 2: {
                s_2.a_2 owner = (s_2.a_2) target;
                s_2 receiver = (s_2) data;
                l_2 callback = (l_2) this.callback;
                o_2 handler = (o_2) this.handler;
                // Forwards the owner's a and b fields, with callback and handler, to receiver.V.
                receiver.V(owner.a, owner.b, callback, handler);
                return;
            }
            case 3: {
                kotlin.jvm.functions.Function1 onComplete = (kotlin.jvm.functions.Function1) target;
                n7.i_2 hub = (n7.i_2) data;
                Class extensionClass = (Class) this.callback;
                n7.l_2 error = (n7.l_2) this.handler;
                // These Kotlin checks throw if hub, extensionClass or error is null; onComplete
                // alone may be null and is then skipped.
                Intrinsics.checkNotNullParameter(hub, "this$0");
                Intrinsics.checkNotNullParameter(extensionClass, "$extensionClass");
                Intrinsics.checkNotNullParameter(error, "$error");
                // The completion callback is posted through hub.e with the error on success and
                // failure alike, before any cleanup below.
                if (onComplete != null) {
                    e.s_2 runnable = new e.s_2(onComplete, error, 25);
                    n7.i_2 m = n7.i_2.m;
                    hub.e(runnable);
                }
                n7.i_2 m = n7.i_2.m;
                n7.l_2 result;
                // Any error other than None undoes the registration, looking up the entry by the
                // name db_2.j derives from the class.
                if (error != n7.l_2.None) {
                    r_2.e("MobileCore", "EventHub", "Extension " + extensionClass + " registration failed with error " + error);
                    String extensionName = db_2.j(extensionClass);
                    n7.o_2 registrationEntry = hub.c_4.remove(extensionName);
                    if (registrationEntry != null) {
                        c8.g_2 dispatcher = registrationEntry.j;
                        boolean stopped = false;
                        // Under the lock on dispatcher.h, g is set to 4 once, a pending future is
                        // cancelled with interruption and the queue d is cleared; a later call
                        // finds 4 already set and leaves stopped false.
                        synchronized (dispatcher.h) {
                            if (dispatcher.g != 4) {
                                dispatcher.g = 4;
                                Future future = dispatcher.f;
                                if (future != null) {
                                    future.cancel(true);
                                }
                                dispatcher.f = null;
                                dispatcher.d.clear();
                                stopped = true;
                            }
                        }
                        // Only a dispatcher that was stopped just now runs its final task and shuts down
                        if (stopped) {
                            Runnable runnable = dispatcher.j;
                            if (runnable != null) {
                                dispatcher.c.submit(runnable);
                            }
                            dispatcher.c.shutdown();
                        }
                        hub.k();
                        r_2.d("MobileCore", "EventHub", "Extension " + extensionClass + " unregistered successfully");
                        n7.l_2 result2 = n7.l_2.None;
                        result = result2;
                    } else {
                        r_2.e("MobileCore", "EventHub", "Extension " + extensionClass + " unregistration failed as extension was not registered");
                        n7.l_2 result3 = n7.l_2.ExtensionNotRegistered;
                        result = result3;
                    }
                    // Posts the outcome through hub.e: None after the entry was removed,
                    // ExtensionNotRegistered when none existed.
                    hub.e(new p.i_2(null, result, 24));
                    return;
                }
                r_2.d("MobileCore", "EventHub", "Extension " + extensionClass + " registered successfully");
                hub.k();
                return;
            }
            default: {
                ea.a_2 owner = (ea.a_2) target;
                z9.r_2 request = (z9.r_2) data;
                w9.j_2 callback = (w9.j_2) this.callback;
                n_2 event = (n_2) this.handler;
                Logger logger = ea.a_2.f;
                Objects.requireNonNull(owner);
                try {
                    // The backend is looked up by the name from request.b(); null means nothing is
                    // registered under that name.
                    aa.n_2 backend = owner.c.a(request.b());
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", request.b());
                        ea.a_2.f.warning(message);
                        callback.e(new IllegalArgumentException(message));
                    } else {
                        // The event passes through backend.b before the task is queued on owner.e;
                        // callback.e(null) reports success once the task is queued, not once it
                        // has run.
                        n_2 decorated = backend.b(event);
                        owner.e.h(new k7.e_2(owner, request, decorated));
                        callback.e(null);
                    }
                } catch (Exception ex) {
                    ea.a_2.f.warning("Error scheduling event " + ex.getMessage());
                    callback.e(ex);
                }
                return;
            }
        }
    }
}
