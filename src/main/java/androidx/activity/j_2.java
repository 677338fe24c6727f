/*
 * Runs one deferred action against a stored target, chosen by an integer selector given at
 * construction. run() switches on the selector, casts the target to that branch's type and
 * performs one step. Examples include de-initialising a capture session, dispatching lifecycle
 * pause and stop events, removing an invalidation observer and resyncing triggers, starting the
 * event hub, flushing a pipeline, posting telemetry over HTTP, populating chart axes and series,
 * and reporting Bluetooth results. Both fields are final, so an instance repeats the same action
 * on every run. The target type must match the selector or the cast throws ClassCastException;
 * selector 19 and any value without a case run the default telemetry upload.
 */
package androidx.activity;

import android.os.Handler;
import android.util.Log;

import androidx.appcompat.widget.c1_2;

import analysis.AnalysisJob;
import analysis.AnalysisLog;
import analysis.FrameSource;

import app.bluetooth.BackgroundTask;
import app.bluetooth.BluetoothConnection;
import app.bluetooth.CharacteristicWriteTask;
import app.bluetooth.GattConnector;

import callbacks.DataCallback;

import camera.CaptureSession;
import camera.SessionRunner;

import capture.CaptureRequest;

import app.ble.command.ChannelCallback;

import com.google.firebase.messaging.FirebaseMessaging;

import app.bluetooth.ConnectResultHandler;

import dispatch.DispatchEntry;

import eventhub.EventHub;

import icons.PopupPresenter;

import invalidation.InvalidationRunnable;
import invalidation.InvalidationTracker;
import invalidation.MultiInstanceSetup;

import app.condition.Template;

import notify.Notifier;
import notify.NotifierDefaults;

import operation.PendingOperation;

import pipeline.Pipeline;

import result.ResultHolder;

import kotlin.jvm.internal.Intrinsics;

import subscription.Subscriber;

import telemetry.TelemetryPayload;

import app.therapy.chart.TherapyChartSeries;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/** Runs one of several small tasks on the target object, chosen by the type index. */
public final class j_2 implements Runnable {

    /**
     * Branch selector: 0 to 18 and 20 to 26 have cases, and every other value, 19 included, goes
     * to the default branch.
     */
    public final int a;

    /**
     * Target cast to a different type in each branch.
     */
    public final Object b;

    public j_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Loop index used only by the table-count loop in case 14.
        int i = 0;
        switch (this.a) {
            case 0:
                l_2.a((l_2) this.b);
                break;
            case 1:
                ((c1_2) this.b).b(false);
                break;
            case 2:
                CaptureSession captureSession = (CaptureSession) this.b;
                List<CaptureRequest> registry = CaptureSession.sessionRegistry;
                Objects.requireNonNull(captureSession);
                // requireNonNull throws for a null session before its id is logged and its
                // processor is de-initialised.
                AnalysisLog.debug("ProcessingCaptureSession", "== deInitSession (id=" + captureSession.sessionId + ")");
                captureSession.processor.deInitSession();
                break;
            case 3:
                // Removes the request from the static registry held on CaptureSession.
                CaptureSession.sessionRegistry.remove((CaptureRequest) this.b);
                break;
            case 4:
                SessionRunner.execute((SessionRunner) this.b);
                break;
            case 5:
                ((FrameSource) this.b).shutdown();
                break;
            case 6:
                ((AnalysisJob) this.b).future.cancel(true);
                break;
            case 7:
                ((androidx.camera.core.f_2) this.b).b();
                break;
            case 8:
                ResultHolder resultHolder = (ResultHolder) this.b;
                // Guarded by released, so running this for an already released holder does
                // nothing.
                if (!resultHolder.released) {
                    resultHolder.release();
                    break;
                }
                break;
            case 9:
                ((DispatchEntry) this.b).dispatch();
                break;
            case 10:
                androidx.lifecycle.w_2 lifecycleOwner = (androidx.lifecycle.w_2) this.b;
                androidx.lifecycle.w_2 sharedOwner = androidx.lifecycle.w_2.w;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "this$0");
                // When b is 0, q is set and ON_PAUSE is dispatched through t.f. ON_STOP follows
                // only when a is 0 and q is true, after which r is set. Example: b=0, a=0
                // dispatches ON_PAUSE then ON_STOP in one run, while b=1, a=0 with q false
                // dispatches nothing.
                if (lifecycleOwner.b == 0) {
                    lifecycleOwner.q = true;
                    lifecycleOwner.t.f(androidx.lifecycle.h_2.a_2.ON_PAUSE);
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.q) {
                    lifecycleOwner.t.f(androidx.lifecycle.h_2.a_2.ON_STOP);
                    lifecycleOwner.r = true;
                    break;
                }
                break;
            case 11:
                ((Subscriber) this.b).deliver(null);
                break;
            case 12:
                ((PendingOperation) this.b).finished = true;
                break;
            case 13:
                k_2.a(this.b);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 14:
                MultiInstanceSetup multiInstanceSetup = (MultiInstanceSetup) this.b;
                Intrinsics.checkNotNullParameter(multiInstanceSetup, "this$0");
                InvalidationTracker invalidationTracker = multiInstanceSetup.tracker;
                InvalidationTracker.Observer observer = multiInstanceSetup.observer;
                if (observer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
                Objects.requireNonNull(invalidationTracker);
                InvalidationTracker.ObserverWrapper wrapper;
                // Removal happens under the map's lock. A null result means the observer was not
                // registered, and the table counts are left alone.
                synchronized (invalidationTracker.observerMap) {
                    wrapper = invalidationTracker.observerMap.remove(observer);
                }
                if (wrapper != null) {
                    InvalidationTracker.TableCounter tableCounter = invalidationTracker.tableCounter;
                    int[] observedIds = wrapper.tableIds;
                    // The wrapper's table ids are copied before being handed to the counter.
                    int[] tableIds = Arrays.copyOf(observedIds, observedIds.length);
                    Objects.requireNonNull(tableCounter);
                    Intrinsics.checkNotNullParameter(tableIds, "tableIds");
                    boolean isDirty;
                    synchronized (tableCounter) {
                        int length = tableIds.length;
                        isDirty = false;
                        for (; i < length; i++) {
                            int tableId = tableIds[i];
                            // The post-decrement compares the old value, so only a table whose
                            // count drops from 1 to 0 flags the counter for sync. Example: ids [2,
                            // 5] with counts 1 and 3 become 0 and 2, and table 2 sets needsSync.
                            if (tableCounter.counts[tableId]-- == 1L) {
                                tableCounter.needsSync = true;
                                isDirty = true;
                            }
                        }
                    }
                    // Triggers are resynced outside the counter lock, and only when at least one
                    // count reached zero.
                    if (isDirty) {
                        invalidationTracker.syncTriggers();
                        break;
                    }
                }
                break;
            case 15:
                InvalidationRunnable invalidationRunnable = (InvalidationRunnable) this.b;
                Intrinsics.checkNotNullParameter(invalidationRunnable, "this$0");
                // Passes the stored query and arguments to the query callback on the thread
                // running this task.
                invalidationRunnable.queryCallback.onQuery(invalidationRunnable.query, invalidationRunnable.arguments);
                break;
            case 16:
                androidx.work.impl.background.systemalarm.c_2.c((androidx.work.impl.background.systemalarm.c_2) this.b);
                break;
            case 17:
                EventHub eventHub = (EventHub) this.b;
                EventHub sharedHub = EventHub.instance;
                Intrinsics.checkNotNullParameter(eventHub, "this$0");
                // The started flag is set before the dispatcher resumes and state is published,
                // and the log line comes last.
                eventHub.started = true;
                eventHub.dispatcher.resume();
                eventHub.publishState();
                Template.logVerbose("MobileCore", "EventHub", "EventHub started. Will begin processing events");
                break;
            case 18:
                Pipeline pipeline = (Pipeline) this.b;
                // flushScheduled is cleared before flush() runs, so it already reads false during
                // the flush.
                pipeline.flushScheduled.set(false);
                pipeline.flush();
                break;
            default:
                TelemetryPayload telemetryPayload = (TelemetryPayload) this.b;
                try {
                    // Any exception, whether from toJson, opening the connection or writing, is
                    // caught below and logged with an empty tag.
                    String payload = telemetryPayload.toJson();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("https://dc.services.visualstudio.com/v2/track").openConnection();
                    try {
                        // The body is encoded as UTF-8 and its byte length, not its character
                        // count, fixes the streaming length, since multibyte characters make the
                        // two differ.
                        byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.addRequestProperty("Content-Type", "application/json");
                        httpURLConnection.setFixedLengthStreamingMode(bytes.length);
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        outputStream.write(bytes);
                        outputStream.flush();
                        break;
                    } finally {
                        // Disconnects whether or not the write succeeded; the response is never
                        // read.
                        httpURLConnection.disconnect();
                    }
                } catch (Exception e) {
                    Log.e("", e.toString());
                    break;
                }
            case 20:
                PopupPresenter popupPresenter = (PopupPresenter) this.b;
                // The popup state is read once, so the end icon and the stored popupShowing flag
                // get the same value.
                boolean isPopupShowing = popupPresenter.dropdown.isPopupShowing();
                popupPresenter.updateEndIcon(isPopupShowing);
                popupPresenter.popupShowing = isPopupShowing;
                break;
            case 21:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.b;
                // i() is called only when f.b() returns true.
                if (firebaseMessaging.f.b()) {
                    firebaseMessaging.i();
                    break;
                }
                break;
            case 22:
                TherapyChartSeries therapyChartSeries = (TherapyChartSeries) this.b;
                int stable = TherapyChartSeries.$stable;
                Intrinsics.checkNotNullParameter(therapyChartSeries, "this$0");
                // The tooltip annotation is added before the zero horizontal line, so it comes
                // first in the surface's annotation list.
                Collections.addAll(therapyChartSeries.getIxveVioView().surface.getXAxes(), therapyChartSeries.getXAxis());
                Collections.addAll(therapyChartSeries.getIxveVioView().surface.getYAxes(), therapyChartSeries.getYAxis());
                Collections.addAll(therapyChartSeries.getIxveVioView().surface.getRenderableSeries(), therapyChartSeries.getYAxisRenderableSeriesBase());
                Collections.addAll(therapyChartSeries.getIxveVioView().surface.getAnnotations(), therapyChartSeries.getTooltipCustomAnnotation());
                Collections.addAll(therapyChartSeries.getIxveVioView().surface.getAnnotations(), therapyChartSeries.getZeroHorizontalLine());
                break;
            case 23:
                DataCallback dataCallback = (DataCallback) this.b;
                int connectionState = BluetoothConnection.STATE_CONNECTED;
                ((ChannelCallback) dataCallback).onResult(null, 2010);
                break;
            case 24:
                GattConnector gattConnector = (GattConnector) this.b;
                ((ConnectResultHandler) gattConnector.callback).onConnectResult(gattConnector.device, 2007);
                break;
            case 25:
                CharacteristicWriteTask characteristicWriteTask = (CharacteristicWriteTask) this.b;
                // Does nothing once the connection's gatt is null. Otherwise any pending timeout
                // is removed from the handler, and both references are cleared only when a timeout
                // task existed. A BackgroundTask with selector 0 is then started on a new thread.
                if (characteristicWriteTask.connection.gatt != null) {
                    Handler handler = characteristicWriteTask.handler;
                    if (handler != null) {
                        Runnable runnable = characteristicWriteTask.timeoutTask;
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            characteristicWriteTask.timeoutTask = null;
                            characteristicWriteTask.handler = null;
                        }
                    }
                    new Thread(new BackgroundTask(characteristicWriteTask, 0)).start();
                    break;
                }
                break;
            case 26:
                Notifier notifier = (Notifier) this.b;
                int flags = NotifierDefaults.flags;
                Intrinsics.checkNotNullParameter(notifier, "this$0");
                // Calls onNotify on each listener in the list's iteration order.
                Iterator<Notifier.Listener> it = notifier.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onNotify();
                }
                break;
        }
    }
}
