/*
 * Runs one deferred action on a single stored target object. The constructor records an integer
 * selector and the target. run() switches on the selector, casts the target to the type that
 * branch expects, and performs one short step: invalidating a menu, releasing camera or analysis
 * resources, removing a subscription, decrementing a reference count, registering an invalidation
 * callback, starting a work timeout, or reporting a result code. Both fields are final, so an
 * instance performs the same action every time it runs. Each selector must be paired with a target
 * of the matching type or the cast throws ClassCastException. Selectors without their own case,
 * meaning negatives and anything above 27, reach the default branch.
 */
package androidx.activity;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import analysis.AnalysisJob;
import analysis.AnalysisResource;

import app.bluetooth.BluetoothConnection;

import callbacks.DataCallback;

import camera.CameraController;
import camera.CaptureSession;
import camera.SessionCloser;
import camera.SessionRepository;
import camera.StateUpdater;
import camera.ViewBindingBase;

import capture.CaptureRequest;
import capture.SessionHelper;

import app.ble.command.ChannelCallback;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import counting.ReferenceCounter;

import diagnostics.Logger;

import eventhub.EventErrorType;
import eventhub.EventHub;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import icons.ViewPresenter;

import imaging.ImageAnalyzer;

import invalidation.InvalidationRunnable;
import invalidation.InvalidationService;
import invalidation.InvalidationTracker;
import invalidation.MultiInstanceSetup;

import messaging.IntentDispatcher;

import model.WorkSpecId;

import operation.OperationQueue;
import operation.PendingOperation;

import result.ResultHolder;

import kotlin.jvm.internal.Intrinsics;

import snapshot.SnapshotHost;

import subscription.Callback;
import subscription.Subscriptions;

import surface.SurfaceOutput;

import timer.TimerScheduler;

import widget.DragHelper;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

/** Runs one of several small tasks on the target object, chosen by the type index. */
public final class h_2 implements Runnable {

    /**
     * Picks the branch run() takes: 0 through 27 have explicit cases and every other value falls
     * to the default branch.
     */
    public final int a_5;

    /**
     * Object the chosen branch acts on; its runtime type must match the branch selected by a_5,
     * because each branch casts it differently.
     */
    public final Object b;

    /**
     * The target comes first and the selector second; for example new h_2(activity, 0) later
     * invalidates that activity's options menu.
     */
    public h_2(Object target, int type) {
        this.a_5 = type;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a_5) {
            case 0:
                ((ComponentActivity) this.b).invalidateOptionsMenu();
                break;
            case 1:
                ComponentActivity.f_2 pendingRunnable = (ComponentActivity.f_2) this.b;
                // Runs the stored runnable at most once per assignment: it is cleared to null
                // after running, so a second run() finds null and does nothing.
                Runnable runnable = pendingRunnable.b;
                if (runnable != null) {
                    runnable.run();
                    pendingRunnable.b = null;
                    break;
                }
                break;
            case 2:
                StateUpdater stateUpdater = (StateUpdater) this.b;
                // Reads settings.current at run time, so the state applied is whatever is current
                // when the task executes, not when it was posted.
                stateUpdater.applyState(stateUpdater.settings.current);
                break;
            case 3:
                int mode = SessionRepository.Config.mode;
                // Each binding in the set is passed to its own callback's onClosed, in the set's
                // insertion order.
                Iterator it = ((LinkedHashSet) this.b).iterator();
                while (it.hasNext()) {
                    ViewBindingBase viewBindingBase = (ViewBindingBase) it.next();
                    viewBindingBase.getCallback().onClosed(viewBindingBase);
                }
                break;
            case 4:
                // Hands every output surface of the session to the helper for release.
                SessionHelper.releaseAll(((CaptureSession) this.b).outputSurfaces);
                break;
            case 5:
                SessionCloser sessionCloser = (SessionCloser) this.b;
                sessionCloser.notifyClosed(sessionCloser);
                break;
            case 6:
                ((ImageAnalyzer) this.b).clear();
                break;
            case 7:
                CameraController.StateListener stateListener = (CameraController.StateListener) this.b;
                // Closing is finished only when the owner's state equals 4 at the moment the task
                // runs; any other state leaves the owner untouched.
                if (stateListener.owner.state == 4) {
                    stateListener.owner.finishClose();
                    break;
                }
                break;
            case 8:
                ((AnalysisJob) this.b).release();
                break;
            case 9:
                ((AnalysisResource) this.b).close();
                break;
            case 10:
                ((SnapshotHost.SnapshotCallback) this.b).setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                break;
            case 11:
                ((CaptureRequest) this.b).close();
                break;
            case 12:
                ((ResultHolder.Completer) this.b).complete();
                break;
            case 13:
                Function0 function0 = (Function0) this.b;
                // Kotlin null check on the captured lambda, so a null target throws here before
                // invoke.
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                function0.invoke();
                break;
            case 14:
                Subscriptions.Subscription subscription = (Subscriptions.Subscription) this.b;
                // The removed flag makes removal idempotent. The first run notifies the callback
                // with the subscription's value, drops the subscription from its parent's active
                // set and sets the flag. Later runs skip all of it.
                if (!subscription.removed) {
                    Callback callback = subscription.callback;
                    if (callback != null) {
                        callback.onRemoved(subscription.value);
                    }
                    subscription.parent.active.remove(subscription);
                    // Set last, so if onRemoved throws, the subscription stays in the active set
                    // and is still marked as not removed.
                    subscription.removed = true;
                    break;
                }
                break;
            case 15:
                ReferenceCounter referenceCounter = (ReferenceCounter) this.b;
                Object lock = referenceCounter.lock;
                // The decrement happens under the counter's lock, and a counter already marked
                // released is left unchanged.
                synchronized (lock) {
                    if (!referenceCounter.released) {
                        // Example: a count of 1 becomes 0 and onReleased runs; a count of 0
                        // becomes -1 and an IllegalStateException is stored instead; a count of 3
                        // becomes 2 and nothing else happens.
                        long remaining = referenceCounter.count - 1;
                        referenceCounter.count = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                // The same lock is already held here; Java monitors are reentrant,
                                // so this inner block does not block.
                                synchronized (lock) {
                                    referenceCounter.error = illegalStateException;
                                }
                                break;
                            } else {
                                referenceCounter.onReleased();
                                break;
                            }
                        }
                    }
                    break;
                }
            case 16:
                PendingOperation pendingOperation = (PendingOperation) this.b;
                // A cancelled operation is skipped. Otherwise the listener must be set, or
                // requireNonNull throws NullPointerException.
                if (!pendingOperation.cancelled) {
                    OperationQueue.Listener listener = pendingOperation.listener;
                    Objects.requireNonNull(listener);
                    listener.onReady(pendingOperation);
                    break;
                }
                break;
            case 17:
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.b;
                Surface surface = surfaceOutput.surface;
                // Listeners are told about the release before the texture and surface are actually
                // released.
                if (surface != null) {
                    Iterator<SurfaceOutput.SurfaceListener> listenerIterator = surfaceOutput.listeners.iterator();
                    while (listenerIterator.hasNext()) {
                        listenerIterator.next().onSurfaceReleased(surface);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceOutput.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled afterwards, so a second run finds no surface, notifies no
                // listeners and releases nothing again.
                surfaceOutput.surfaceTexture = null;
                surfaceOutput.surface = null;
                break;
            case 18:
                MultiInstanceSetup multiInstanceSetup = (MultiInstanceSetup) this.b;
                Intrinsics.checkNotNullParameter(multiInstanceSetup, "this$0");
                try {
                    // With a null service the branch does nothing. Otherwise the id returned by
                    // registerCallback is stored as clientId before the observer is added to the
                    // tracker.
                    InvalidationService invalidationService = multiInstanceSetup.service;
                    if (invalidationService != null) {
                        multiInstanceSetup.clientId = invalidationService.registerCallback(multiInstanceSetup.callback, multiInstanceSetup.name);
                        InvalidationTracker invalidationTracker = multiInstanceSetup.tracker;
                        InvalidationTracker.Observer observer = multiInstanceSetup.observer;
                        // observer is a Kotlin late-initialised property; reading it unset makes
                        // throwUninitializedPropertyAccessException throw, so the throw null after
                        // it is not reached.
                        if (observer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                        invalidationTracker.addObserver(observer);
                        break;
                    }
                } catch (RemoteException e) {
                    // A RemoteException from registration is logged as a warning and swallowed,
                    // and the tracker observer is then not added.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                    break;
                }
                break;
            case 19:
                InvalidationRunnable invalidationRunnable = (InvalidationRunnable) this.b;
                Intrinsics.checkNotNullParameter(invalidationRunnable, "this$0");
                // Passes the stored query and its arguments to the query callback on whichever
                // thread runs this task.
                invalidationRunnable.queryCallback.onQuery(invalidationRunnable.query, invalidationRunnable.arguments);
                break;
            case 20:
                androidx.work.impl.background.systemalarm.c_2 commandHandler = (androidx.work.impl.background.systemalarm.c_2) this.b;
                // u acts as a start guard: only a run that finds it 0 proceeds and sets it to 1.
                // Any later run only logs that the work already started.
                if (commandHandler.u == 0) {
                    commandHandler.u = 1;
                    Logger.get().debug(androidx.work.impl.background.systemalarm.c_2.A, "onAllConstraintsMet for " + commandHandler.q);
                    // When r.r.g(z, null) returns false, d() is called and no timer is set; when
                    // it returns true, a timeout is scheduled for work id q.
                    if (!commandHandler.r.r.g(commandHandler.z, null)) {
                        commandHandler.d();
                        break;
                    } else {
                        TimerScheduler timerScheduler = commandHandler.r.q;
                        WorkSpecId workSpecId = commandHandler.q;
                        synchronized (timerScheduler.lock) {
                            Logger.get().debug(TimerScheduler.TAG, "Starting timer for " + workSpecId);
                            // Under the scheduler lock, any earlier timer for this id is stopped,
                            // then the new timeout task and this handler are recorded by id. The
                            // task is posted to run 600000 ms (ten minutes) later on the
                            // executor's handler.
                            timerScheduler.stopTimer(workSpecId);
                            TimerScheduler.TimeoutTask timeoutTask = new TimerScheduler.TimeoutTask(timerScheduler, workSpecId);
                            timerScheduler.timers.put(workSpecId, timeoutTask);
                            timerScheduler.listeners.put(workSpecId, commandHandler);
                            ((Handler) timerScheduler.executor.handler).postDelayed(timeoutTask, 600000L);
                        }
                        break;
                    }
                } else {
                    Logger.get().debug(androidx.work.impl.background.systemalarm.c_2.A, "Already started work for " + commandHandler.q);
                    break;
                }
            case 21:
                Function1 errorCallback = (Function1) this.b;
                EventHub eventHub = EventHub.instance;
                Intrinsics.checkNotNullParameter(errorCallback, "$it");
                // Reports a DuplicateExtensionName error to the captured error callback.
                errorCallback.invoke(EventErrorType.DuplicateExtensionName);
                break;
            case 22:
                ((CarouselLayoutManager) this.b).o1();
                break;
            case 23:
                SideSheetBehavior.d_2 settleRunnable = (SideSheetBehavior.d_2) this.b;
                // Clears flag b first. If the drag helper exists and continueSettling returns
                // true, the runnable's a method is called again with field a. If there is no
                // helper or settling has finished, A is called with field a only when v equals 2.
                settleRunnable.b = false;
                SideSheetBehavior<? extends View> sideSheetBehavior = settleRunnable.this$0;
                DragHelper dragHelper = sideSheetBehavior.w;
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    SideSheetBehavior<? extends View> behavior = settleRunnable.this$0;
                    if (behavior.v == 2) {
                        behavior.A(settleRunnable.a);
                        break;
                    }
                } else {
                    settleRunnable.a(settleRunnable.a);
                    break;
                }
                break;
            case 24:
                ((ViewPresenter) this.b).updateIcon(true);
                break;
            case 25:
                ((TextInputLayout) this.b).r.requestLayout();
                break;
            case 26:
                ((com.google.android.material.timepicker.g_2) this.b).s();
                break;
            case 27:
                IntentDispatcher.IntentTask intentTask = (IntentDispatcher.IntentTask) this.b;
                // requireNonNull throws for a null target before the intent's action is read for
                // the warning. The task is then finished.
                Objects.requireNonNull(intentTask);
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " finishing.");
                intentTask.finish();
                break;
            default:
                // Reached by any selector without its own case. It reports result code 2010 with
                // null data, so the target must also implement ChannelCallback.
                DataCallback dataCallback = (DataCallback) this.b;
                int connectionState = BluetoothConnection.STATE_CONNECTED;
                ((ChannelCallback) dataCallback).onResult(null, 2010);
                break;
        }
    }
}
