/*
 * Packs a target, a payload, a context and an integer kind so that one deferred action can be
 * handed to an executor or handler as a plain Runnable. The constructor only stores the four
 * values. run() switches on kind, casts the three objects to the types that branch expects, and
 * performs one action: forwarding media load data, reporting an audio or video input format,
 * storing an event hash in the history table, wrapping a task for an executor, calling a
 * JavaScript function in a WebView, or delivering a call result. Callers must pair each kind with
 * objects of the matching types, or the casts throw ClassCastException.
 */
package app.analysis;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;
import android.webkit.WebView;

import app.condition.Template;
import app.tasks.TaskRunnable;
import app.util.AppUtils;
import audio.AudioEventListener;
import calls.CallAdapters;
import calls.CallCallback;
import calls.CallResponse;
import common.MediaFormat;
import concurrency.ExecutorWrapper;
import concurrency.TaskScheduler;
import events.Event;
import events.ResultHandler;
import history.EventHistory;
import history.EventHistoryDatabase;
import player.ReuseEvaluation;
import player.SourceList;
import runtime.NullChecks;
import source.LoadData;
import source.MediaSource;
import storage.DatabaseOpener;
import text.Joiner;
import util.Platform;
import video.VideoEventListener;

import java.io.IOException;
import java.util.List;

/** Runs one of several deferred actions, selected by {@code kind}, on the stored objects. */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    /**
     * Selects the branch of run(). Values 2 to 7 have their own case, and every other value falls
     * to the call-response branch.
     */
    public final int kind;
    public final Object context;

    @Override // java.lang.Runnable
    public final void run() {
        // Only the event branch sets this, from the hash, and it is used only to pick the wording
        // of the debug log.
        boolean recording = false;
        switch (this.kind) {
            case 2:
                SourceList.ForwardingListener forwarder = (SourceList.ForwardingListener) this.target;
                Pair pair = (Pair) this.payload;
                LoadData loadData = (LoadData) this.context;
                // The pair's first element is unboxed as an Integer and its second is the period
                // id; both go, with the load data, to the owner's event listener.
                forwarder.owner.eventListener.onMediaData((Integer) pair.first, (MediaSource.PeriodId) pair.second, loadData);
                return;
            case 3:
                AudioEventListener.Dispatcher audioDispatcher = (AudioEventListener.Dispatcher) this.target;
                MediaFormat audioFormat = (MediaFormat) this.payload;
                ReuseEvaluation audioEvaluation = (ReuseEvaluation) this.context;
                int audioLevel = Platform.level;
                // The listener is told about the format twice, in this order: first the plain
                // format, then the same format together with its reuse evaluation.
                audioDispatcher.listener.onInputFormat(audioFormat);
                audioDispatcher.listener.onInputFormatChanged(audioFormat, audioEvaluation);
                return;
            case 4:
                VideoEventListener.Dispatcher videoDispatcher = (VideoEventListener.Dispatcher) this.target;
                MediaFormat videoFormat = (MediaFormat) this.payload;
                ReuseEvaluation videoEvaluation = (ReuseEvaluation) this.context;
                int videoLevel = Platform.level;
                // The video listener gets the same two calls as the audio branch, in the same
                // order.
                videoDispatcher.listener.onInputFormat(videoFormat);
                videoDispatcher.listener.onInputFormatChanged(videoFormat, videoEvaluation);
                return;
            case 5:
                Event event = (Event) this.target;
                EventHistory history = (EventHistory) this.payload;
                ResultHandler handler = (ResultHandler) this.context;
                // The event and the history are checked before use; the handler is passed on
                // without a check here.
                NullChecks.checkParameter(event, "$event");
                NullChecks.checkParameter(history, "this$0");
                // The hash comes from the event's data and mask, and zero gates both the log
                // wording and the insert. For example, a hash of 0 logs "Not Recording", skips the
                // database and later reports false to the handler.
                long hash = AppUtils.computeHash(event.data, event.mask);
                String idPart = "(" + event.id + ")";
                Object[] args = new Object[1];
                if (hash != 0) {
                    recording = true;
                }
                args[0] = recording ? "Recording" : "Not Recording";
                Template.logDebug("MobileCore", "AndroidEventHistory", "%s hash(" + hash + ") for Event" + idPart, args);
                // Only events with a non-zero hash are stored.
                boolean recorded = false;
                if (hash != 0) {
                    EventHistoryDatabase database = history.database;
                    long timestamp = event.timestamp;
                    // Holding the database lock keeps two events in this branch from interleaving
                    // open, insert and close on the shared connection field.
                    synchronized (database.lock) {
                        try {
                            // A connection is opened for every insert and stored on the database
                            // object; the finally block calls closeConnection() whether or not the
                            // insert succeeds.
                            database.connection = DatabaseOpener.open(database.file.getPath(), 2);
                            ContentValues values = new ContentValues();
                            values.put("eventHash", Long.valueOf(hash));
                            values.put("timestamp", Long.valueOf(timestamp));
                            SQLiteDatabase connection = database.connection;
                            // SQLiteDatabase.insert returns the new row id, or -1 on error. A null
                            // connection is treated as -1 as well, so in both cases recorded stays
                            // false.
                            long rowId = connection != null ? connection.insert("Events", null, values) : -1L;
                            recorded = rowId > 0L;
                        } catch (Exception e) {
                            Template.logError("MobileCore", "AndroidEventHistoryDatabase",
                                    "Failed to insert rows into the table (%s)",
                                    e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.getMessage());
                        } finally {
                            database.closeConnection();
                        }
                    }
                }
                // The handler is notified on every path through this branch, including a zero hash
                // or a failed insert; recorded tells it whether a row was added.
                history.notifyHandler(handler, recorded);
                return;
            case 6:
                ExecutorWrapper wrapper = (ExecutorWrapper) this.target;
                Runnable task = (Runnable) this.payload;
                TaskScheduler.Completion completion = (TaskScheduler.Completion) this.context;
                // The task and its completion are wrapped in a TaskRunnable and run on the
                // wrapper's delegate executor, not on the current thread.
                wrapper.delegate.execute(new TaskRunnable(task, completion, 27));
                return;
            case 7:
                WebView webView = (WebView) this.target;
                String function = (String) this.payload;
                List list = (List) this.context;
                NullChecks.checkParameter(webView, "$this_invoke");
                NullChecks.checkParameter(function, "$function");
                NullChecks.checkParameter(list, "$stringArgs");
                // Builds a javascript: URL that calls the named function with the string arguments
                // joined by commas, so a function named f yields javascript:f(...) with the joined
                // list inside the parentheses.
                webView.loadUrl("javascript:" + function + "(" + Joiner.join(list, ",", null, null, 0, null, null, 62) + ")");
                return;
            default:
                CallAdapters.ExecutorCall.ForwardingCallback forwardingCallback = (CallAdapters.ExecutorCall.ForwardingCallback) this.target;
                CallCallback callback = (CallCallback) this.payload;
                CallResponse response = (CallResponse) this.context;
                // Cancellation of the owner's delegate call is checked at delivery time. A call
                // cancelled before this runs reports an IOException("Canceled") through onFailure
                // even though a response exists.
                if (forwardingCallback.owner.delegate.isCanceled()) {
                    callback.onFailure(forwardingCallback.owner, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(forwardingCallback.owner, response);
                    return;
                }
        }
    }

    public ActionRunnable(Object target, Object payload, Object context, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.context = context;
    }
}
