/*
 * Dispatches one deferred action, picked by the integer kind, to a target object and an argument
 * object that the constructor stores. Each call to run casts both fields to the types its branch
 * expects and makes one or a few calls on them: completing callbacks and futures, forwarding
 * listener events, applying player playback updates, setting thread settings before running a
 * task, or deleting a messaging registration. Every branch calls other objects and keeps no state
 * of its own between calls. Any kind without a case falls through to the Bluetooth characteristic
 * branch, so an unexpected kind with other objects fails with ClassCastException.
 */
package app.tasks;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Pair;
import android.view.Surface;
import android.view.inputmethod.InputMethodManager;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.firebase.messaging.FirebaseMessaging;

import app.lang.Checks;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Future;

import app.core.CameraAccess;
import app.core.CameraControls;
import app.core.CameraId;
import app.core.DispatchRunnable;
import app.core.ElapsedTask;
import app.core.ResultDispatch;

import app.availability.CameraAvailabilityRegistry;

import app.work.ListenableWorkerHolder;

import app.analysis.AnalysisController;
import app.analysis.AnalysisSession;
import app.analysis.CameraDefaults;
import app.analysis.RequestHolder;
import app.analysis.SurfaceEvent;

import app.audio.AudioListener;
import app.audio.AudioRenderer;
import app.audio.Locks;
import app.audio.TaskCompletion;

import app.bluetooth.GattCallbackHandler;

import app.callbacks.UnaryFunction;
import app.concurrent.ResultFuture;
import app.drm.Connector;
import app.eventmodel.Event;
import app.events.ErrorInfo;
import app.events.EventHandler;
import app.executors.CommandExecutor;
import app.functional.SurfaceConsumer;
import app.futures.ResultFutures;
import app.futureutil.CallbackDispatcher;
import app.handlers.ResultHandler;
import app.media.MediaTimeline;
import app.messaging.Registrar;
import app.messaging.SenderIds;

import app.player.ExtendedTimeline;
import app.player.PeriodPosition;
import app.player.PlayerImpl;
import app.player.PlayerInternal;
import app.player.Session;
import app.player.SessionWrapper;

import app.pipeline.CaptureRequestBuilder;
import app.pipeline.ExecutorHolder;
import app.pipeline.PendingCapture;

import app.source.SourceNode;
import app.threading.Threads;

import app.threads.CallbackRunner;
import app.threads.ThreadConfig;

import app.util.Platform;
import app.util.StateChecks;
import app.video.SessionRegistry;
import app.views.ViewState;
import app.workfutures.BaseFuture;
import app.workfutures.SettableResult;
import app.workutil.Tags;

import app.session.CameraSession;
import app.session.ListenerRegistry;
import app.session.Subscriber;
import app.session.Value;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on a target and an argument.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; target and argument are cast to the types that branch expects, so
     * a mismatched pair throws ClassCastException.
     */
    public final int kind;
    /**
     * The receiver of the action. Its runtime type must match what the kind's branch casts it to,
     * and it is never null-checked before the cast.
     */
    public final Object target;
    /**
     * The data passed to the target. It may be null only where the branch does not dereference it,
     * as for the second object in kind 8.
     */
    public final Object argument;
    /**
     * Stores the fields exactly as given; no branch is validated here, so a wrong kind or type
     * only fails later when run is called.
     */
    public TaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    /**
     * Same fields as the other constructor; the parameter order and the Runnable type tell the two
     * overloads apart.
     */
    public TaskRunnable(Runnable argument, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // The fields are final, so one instance runs the same branch every time run is called;
        // running it twice repeats the action.
        switch (i){
            case 0: {
                TaskTracker.Handle handle = (TaskTracker.Handle) target;
                Runnable task = (Runnable) argument;
                // Checking the handle before the task runs means a null handle throws before any
                // work is done, not after the task has run.
                Objects.requireNonNull(handle);
                try {
                    task.run();
                } finally {
                    // finish runs in finally, so the handle is released even when the task throws;
                    // the exception still reaches the caller of run.
                    handle.finish();
                }
                break;
            }
            case 1: {
                CameraControls control = (CameraControls) target;
                ResultFutures.Callback<Void> callback = (ResultFutures.Callback<Void>) argument;
                // A fresh update id is taken for each run and paired with the control in an
                // ElapsedTask; the future built from that task has its outcome forwarded to the
                // callback.
                long updateId = control.newUpdateId();
                CallbackDispatcher.forward(ResultFutures.create(new ElapsedTask(control,updateId)),callback);
                break;
            }
            case 2:{
                Subscriber subscriber = (Subscriber) target;
                final Value value = (Value) argument;
                subscriber.deliver(value);
                break;
            }
            case 3: {
                CameraAccess access = (CameraAccess) target;
                ResultFutures.Callback<Boolean> callback = (ResultFutures.Callback<Boolean>) argument;
                // The callback gets false when the access has no camera id; otherwise it gets the
                // availability of the id turned into a string.
                Boolean result = false;
                CameraId id = access.cameraId;
                if (id != null) {
                    String name = CameraAccess.idString(id);
                    result = access.availability.isAvailable(name);
                }
                callback.set(result);
                break;
            }
            case 4:{
                CameraSession.Listener listener = (CameraSession.Listener) target;
                CameraSession session = (CameraSession) argument;
                // The listener always receives the same fixed surface-reset error for this
                // session, whatever caused the dispatch.
                listener.onError(session, CameraSession.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                break;
            }
            case 5:{
                CameraAvailabilityRegistry.Listener listener = (CameraAvailabilityRegistry.Listener) target;
                String cameraId = (String) argument;
                // The camera id string is passed straight to the listener's callback; an entry
                // with a null callback throws here.
                listener.callback.onCameraAvailable(cameraId);
                break;
            }
            case 6:{
                ResultHandler handler = (ResultHandler) target;
                ResultFutures.Callback<Void> callback = (ResultFutures.Callback<Void>) argument;
                // The callback is attached to the handler, which decides when it completes.
                handler.attach(callback);
                break;
            }
            case 7:{
                AnalysisSession session = (AnalysisSession) target;
                ListenerRegistry.Entry entry = (ListenerRegistry.Entry) argument;
                // The session is checked before the entry dispatches it, so the entry never sees a
                // null session.
                Objects.requireNonNull(session);
                entry.dispatch(session);
                break;
            }
            case 8:{
                androidx.camera.core.f_2 first = (androidx.camera.core.f_2) target;
                androidx.camera.core.f_2 second = (androidx.camera.core.f_2) argument;
                CameraDefaults.Option option = CameraDefaults.defaultOption;
                // The first object is required and always has b called; the second is optional and
                // is skipped when null.
                first.b();
                if(second != null) {
                    second.b();
                }
                break;
            }
            case 9:{
                AnalysisController.Connector connector = (AnalysisController.Connector) target;
                AnalysisController.Request request = (AnalysisController.Request) argument;
                int format = AnalysisController.defaultFormat;
                // The request is handed to the connector unchanged.
                connector.connect(request);
                break;
            }
            case 10:{
                SurfaceConsumer consumer = (SurfaceConsumer) target;
                Surface surface = (Surface) argument;
                int format = AnalysisController.defaultFormat;
                // The surface is wrapped in a new SurfaceEvent with the fixed code 4 before it
                // reaches the consumer.
                consumer.accept(new SurfaceEvent(4, surface));
                break;
            }
            case 11:{
                RequestHolder.Request request = (RequestHolder.Request) argument;
                CaptureRequestBuilder builder = (CaptureRequestBuilder) target;
                PendingCapture pending = ((PendingCapture) builder.pending);
                // The builder must hold a pending capture, and the main-thread check comes before
                // any state is touched.
                Objects.requireNonNull(pending);
                Threads.checkMainThread();
                // A closed capture is left alone and the request is dropped; an open one is
                // stopped and reset first, so the request is dispatched on the holder's executor
                // only after the old state is cleared.
                if (!pending.closed) {
                    pending.stop();
                    pending.reset();
                    ExecutorHolder holder = pending.executorHolder;
                    holder.executor().execute(new DispatchRunnable(holder, request, 6));
                }
                break;
            }
            case 13:{
                InputMethodManager imm = (InputMethodManager) target;
                ViewState state = (ViewState) argument;
                Checks.checkParameter(imm, "$imm");
                Checks.checkParameter(state, "this$0");
                imm.showSoftInput(state.view, 0);
                break;
            }
            case 14:{
                PlayerImpl player = (PlayerImpl) target;
                PlayerInternal.PlaybackUpdate update = (PlayerInternal.PlaybackUpdate) argument;
                // Acknowledgements add up over several updates; the update is applied only when
                // the count returns to zero. For example, with 2 pending and an update carrying 1,
                // the count drops to 1 and nothing is applied; a second update carrying 1 brings
                // it to 0 and applies that update.
                player.pendingOperationAcks -= update.operationAcks;
                if (update.positionDiscontinuity) {
                    // The discontinuity reason and flag are kept on the player, so a discontinuity
                    // from an earlier update in the batch still counts when the final update is
                    // applied.
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    // Only updates that carry a reason overwrite it; otherwise the player keeps
                    // the last reason it had.
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (player.pendingOperationAcks == 0) {
                    MediaTimeline timeline = update.playbackInfo.timeline;
                    // Moving from a non-empty to an empty timeline clears the masking state to
                    // index -1 and position 0, so no window index from the old timeline survives.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline here is expected to be an ExtendedTimeline; its
                        // child timelines are copied to the holders in order.
                        List timelines = Arrays.asList(((ExtendedTimeline) timeline).timelines);
                        // The combined timeline must hold one child per holder, matched by index;
                        // a count mismatch throws here rather than assigning timelines to the
                        // wrong holders.
                        StateChecks.checkState(timelines.size() == player.holders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            player.holders.get(index).timeline = (MediaTimeline) timelines.get(index);
                        }
                    }
                    // This value is passed through unchanged unless a discontinuity actually moved
                    // the position.
                    long windowPosition = -9223372036854775807L;
                    boolean positionChanged = false;
                    if (player.pendingDiscontinuity) {
                        // A discontinuity counts as a move unless the period is the same and the
                        // requested position equals the current one.
                        if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) && update.playbackInfo.requestedPosition == player.playbackInfo.currentPosition) {
                            positionChanged = false;
                        } else {
                            positionChanged = true;
                        }
                        if (positionChanged) {
                            // Ad periods and empty timelines have no window mapping, so the
                            // requested period position is passed as the window position.
                            if(!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                PeriodPosition info = update.playbackInfo;
                                 // For a content period on a non-empty timeline, the requested
                                 // period position is converted into a position within its window.
                                 windowPosition = player.toWindowPosition(timeline, info.periodId, info.requestedPosition);
                            }else windowPosition = update.playbackInfo.requestedPosition;
                        }
                    }
                    // Cleared before the update so a later batch starts without this
                    // discontinuity.
                    player.pendingDiscontinuity = false;
                    // The player's pending reasons are passed, so they may come from an earlier
                    // update in the batch rather than this one.
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, positionChanged, player.pendingDiscontinuityReason, windowPosition, -1, false);
                }
                break;
            }
            case 15:{
                SessionWrapper.Callback callback = (SessionWrapper.Callback) target;
                Pair<Integer, SourceNode.PeriodId> event = (Pair<Integer, SourceNode.PeriodId>) argument;
                // The pair is unpacked into its integer and period id and forwarded to the handler
                // of the callback's owner.
                callback.owner.handler.handle((Integer) event.first, (SourceNode.PeriodId) event.second);
                break;
            }
            case 16:{
                AudioListener.Dispatcher dispatcher = (AudioListener.Dispatcher) target;
                Exception error = (Exception) argument;
                AudioListener listener = dispatcher.listener;
                int sdkVersion = Platform.sdkVersion;
                // The error is passed on to the dispatcher's listener as it is.
                listener.fail(error);
                break;
            }
            case 17: {
                TaskCompletion.Dispatcher completionDispatcher = (TaskCompletion.Dispatcher) target;
                TaskCompletion.Outcome outcome = (TaskCompletion.Outcome) argument;
                Object lock = Locks.lock;
                // The completion dispatcher must be the renderer's sink listener; the outcome is
                // posted through its owner's event dispatcher.
                AudioListener.Dispatcher dispatcher = ((AudioRenderer.SinkListener) completionDispatcher).owner.eventDispatcher;
                Handler handler = dispatcher.handler;
                // With no handler the outcome is dropped without any report; otherwise it is
                // delivered later on the handler's thread, not inside this run.
                if (handler != null) {
                    handler.post(new ResultDispatch(dispatcher, outcome, 17));
                }
                break;
            }
            case 18: {
                Connector.Request request = (Connector.Request) target;
                ((Connector) argument).connect(request.first, request.second);
                break;
            }
            case 19:{
                SessionRegistry.Entry entry = (SessionRegistry.Entry) target;
                Session session = (Session) argument;
                // The entry is checked before its registry is read, and the session is then
                // registered with that registry.
                Objects.requireNonNull(entry);
                synchronized (session) {}
                SessionRegistry registry = entry.registry;
                int sdkVersion = Platform.sdkVersion;
                registry.register(session);
                break;
            }
            case 20:{
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                Context context = (Context) argument;
                Objects.requireNonNull(initializer);
                // Both branches build a handler on the main looper; from API 28 it is created
                // through the helper instead of the plain constructor.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // The random bound is always 1000, so the total delay is 5000 to 5999 ms, for
                // example 5000 + 437 = 5437.
                int delayMillis = new Random().nextInt(Math.max(1000, 1));
                // The delayed task takes the context with kind 1 and runs on the main thread after
                // the delay.
                handler.postDelayed(new DelayedTask(context,1), (long) (delayMillis + 5000));
                break;
            }
            case 21: {
                Runnable command = (Runnable) argument;
                CommandExecutor executor = (CommandExecutor) target;
                // Both values are checked before the command runs, so a null throws before
                // anything executes.
                Checks.checkParameter(command, "$command");
                Checks.checkParameter(executor, "this$0");
                try {
                    command.run();
                } finally {
                    // scheduleNext runs in finally, so the executor moves on to its next command
                    // even if this one throws.
                    executor.scheduleNext();
                }
                break;
            }
            case 22:{
                ListenableWorkerHolder holder = (ListenableWorkerHolder) target;
                Future inner = (ResultFuture) argument;
                // The inner future is cancelled only when the holder's own future has been
                // cancelled; cancel(true) allows the running work to be interrupted. Otherwise
                // nothing happens.
                if (holder.future.value instanceof BaseFuture.Cancelled) {
                    inner.cancel(true);
                }
                break;
            }
            case 23:{
                 ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                 ResultFuture<androidx.work.c_2.a_2> innerFuture = (ResultFuture<androidx.work.c_2.a_2>) argument;
                 Checks.checkParameter(worker, "this$0");
                 Checks.checkParameter(innerFuture, "$innerFuture");
                 // Both branches run while holding worker.t. When worker.u is true, worker.v is
                 // set to a new b_2 value; otherwise worker.v follows innerFuture and completes
                 // with it.
                 synchronized (worker.t) {
                     if (worker.u) {
                         SettableResult<androidx.work.c_2.a_2> future = worker.v;
                         Checks.checkValue(future, "future");
                         String tag = Tags.TAG;
                         future.set(new androidx.work.c_2.a_2.b_2());
                     } else {
                         worker.v.setFuture(innerFuture);
                     }
                 }
                break;
            }
            case 24: {
                EventHandler handler = (EventHandler) target;
                Event event = (Event) argument;
                EventHandler instance = EventHandler.instance;
                Checks.checkParameter(handler, "this$0");
                Checks.checkParameter(event, "$event");
                // The handler and event are checked for null before the event is handled.
                handler.handle(event);
                break;
            }
            case 25: {
                UnaryFunction callback = (UnaryFunction) target;
                ErrorInfo error = (ErrorInfo) argument;
                Checks.checkParameter(callback, "$it");
                Checks.checkParameter(error, "$error");
                // The error is passed unchanged to the callback after both null checks.
                callback.invoke(error);
                break;
            }
            case 26:{
                ThreadConfig config = (ThreadConfig) target;
                Runnable task = (Runnable) argument;
                // The priority and any thread policy are set on the thread that calls run and are
                // not restored after the task, so they stay in force for later work on that
                // thread.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy in place.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                break;
            }
            case 27: {
                Runnable task = (Runnable) argument;
                CallbackRunner.Wrapper wrapper = (CallbackRunner.Wrapper) target;
                try {
                    // Only Exception is caught and reported to the catcher's owner; an Error still
                    // propagates out of run.
                    task.run();
                } catch (Exception e) {
                    ((CallbackRunner.Catcher) wrapper).owner.report(e);
                }
                break;
            }
            case 28:{
                CompletionSource completion = (CompletionSource) argument;
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                com.google.firebase.messaging.a_2 defaultStore = FirebaseMessaging.l;
                Objects.requireNonNull(messaging);
                try {
                    // A request marked delete for all scopes is sent for the app's sender id and
                    // awaited, so the stored key is removed only after that call succeeds.
                    Registrar registrar = messaging.d;
                    Objects.requireNonNull(registrar);
                    Bundle bundle = new Bundle();
                    bundle.putString("delete", "1");
                    TaskAwaiter.await(registrar.execute(registrar.buildRequest(SenderIds.of(registrar.app), "*", bundle)));
                    com.google.firebase.messaging.a_2 store = FirebaseMessaging.c(messaging.c);
                    String instanceKey = messaging.d();
                    String senderId = SenderIds.of(messaging.a);
                    // The read of the key and the removal hold the store's lock; commit writes
                    // synchronously before the completion is signalled.
                    synchronized (store) {
                        String key = store.a(instanceKey, senderId);
                        SharedPreferences.Editor edit = store.a.edit();
                        edit.remove(key);
                        edit.commit();
                    }
                    completion.task.complete(null);
                } catch (Exception e) {
                    // Any failure from the request, the wait or the store goes to the completion
                    // as a failure instead of being thrown from run.
                    completion.task.fail(e);
                }
                break;
            }
            // Every kind without its own case, 12 included, lands here. A null from poll, such as
            // when nothing is pending, throws before the handler is called.
            default:
                GattCallbackHandler handler = (GattCallbackHandler) target;
                BluetoothGatt gatt = (BluetoothGatt) argument;
                // Each run takes at most one queued characteristic from the handler, in queue
                // order.
                BluetoothGattCharacteristic characteristic = handler.pendingCharacteristics.poll();
                Objects.requireNonNull(characteristic);
                // The characteristic is handled together with the Gatt object passed as the
                // argument.
                handler.handleCharacteristic(gatt, characteristic);
                break;
        }
    }
}
