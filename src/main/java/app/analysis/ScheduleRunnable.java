/*
 * Carries a source, an owner, a delay and a listener plus a kind, so that one of three timed steps
 * can be posted as a Runnable: restarting camera initialisation, handing a retry completion to a
 * callback executor, or scheduling a response timeout for an event. The five-argument constructor
 * takes kind explicitly, while the four-argument one always sets kind 1. run() casts the stored
 * objects for each kind, so every kind needs objects of the matching types.
 */
package app.analysis;

import camera.CompletionTask;
import events.Event;
import events.EventCallback;
import futures.FutureAdapter;
import hub.EventHub;
import hub.NamedRunnable;
import hub.PendingResponse;
import retry.RetryPolicy;
import runtime.NullChecks;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs one of several timed actions, selected by {@code kind}, on the stored objects. */
public final class ScheduleRunnable implements Runnable {
    public final Object listener;
    public final int kind;
    public final Object source;
    public final Object owner;
    /**
     * Its meaning depends on kind: a start time for 0, a retry time for 1, and a timeout in
     * milliseconds for any other value.
     */
    public final long delay;

    public ScheduleRunnable(Object source, Object owner, long delay, Object listener, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
        this.delay = delay;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraRuntime runtime = (CameraRuntime) this.source;
                Executor executor = (Executor) this.owner;
                long startTime = this.delay;
                FutureAdapter.Completer completer = (FutureAdapter.Completer) this.listener;
                // Initialisation restarts with the given executor and start time but uses the
                // runtime's own application context.
                runtime.initialize(executor, startTime, runtime.appContext, completer);
                return;
            case 1:
                Executor callbackExecutor = (Executor) this.owner;
                RetryPolicy policy = (RetryPolicy) this.source;
                FutureAdapter.Completer pendingCompleter = (FutureAdapter.Completer) this.listener;
                long retryTime = this.delay;
                // The completion runs on the callback executor rather than on the thread running
                // this.
                callbackExecutor.execute(new CompletionTask(policy, pendingCompleter, retryTime));
                return;
            default:
                Event event = (Event) this.source;
                EventHub hub = (EventHub) this.owner;
                long timeout = this.delay;
                EventCallback callback = (EventCallback) this.listener;
                EventHub shared = EventHub.shared;
                NullChecks.checkParameter(event, "$triggerEvent");
                NullChecks.checkParameter(hub, "this$0");
                NullChecks.checkParameter(callback, "$listener");
                String triggerEventId = event.id;
                // Kinds other than 0 and 1 set up a timeout. A named runnable for the listener is
                // scheduled to fire after timeout milliseconds, so 5000 fires after five seconds,
                // and its future is queued with the trigger id and listener among the hub's
                // response listeners.
                NamedRunnable namedRunnable = new NamedRunnable(hub, callback, triggerEventId);
                Object value = hub.scheduledExecutor.getValue();
                // The value read from the hub's executor holder is checked for null before it is
                // cast to a ScheduledExecutorService and used.
                NullChecks.checkValue(value, "<get-scheduledExecutor>(...)");
                ScheduledFuture<?> future = ((ScheduledExecutorService) value).schedule(namedRunnable, timeout, TimeUnit.MILLISECONDS);
                ConcurrentLinkedQueue<PendingResponse> pending = hub.responseListeners;
                NullChecks.checkValue(triggerEventId, "triggerEventId");
                pending.add(new PendingResponse(triggerEventId, future, callback));
                return;
        }
    }

    public ScheduleRunnable(Executor owner, RetryPolicy source, FutureAdapter.Completer listener, long delay) {
        this.kind = 1;
        this.owner = owner;
        this.source = source;
        this.listener = listener;
        this.delay = delay;
    }
}
