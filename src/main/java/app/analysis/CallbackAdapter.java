/*
 * Lets one small object stand in for several single-method callbacks by storing a target, an
 * argument and a kind; each interface method casts the stored values to the types it needs.
 * onResult advances or retries an upload queue, and provideSurface either starts camera
 * initialisation or parks a future completer. execute records items through an uploader's store,
 * invoke forwards a playback event to a listener, and onRelease requests Android permissions. Only
 * provideSurface and invoke read kind; the other methods rely on the target and argument having
 * been built for them.
 */
package app.analysis;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import analytics.PlaybackListener;
import audio.AudioOutput;
import callbacks.Refreshable;
import common.DeviceState;
import common.PlaybackState;
import common.TrackMetadata;
import futures.FutureAdapter;
import persistence.Uploader;
import player.DecoderCounters;
import sync.Guard;
import upload.QueueWorker;
import upload.QueuedItem;
import util.ListenerSet;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Adapts a stored target and argument to several callback interfaces, selected by {@code kind}. */
public final class CallbackAdapter implements FutureAdapter.Resolver, ListenerSet.Invocation, Guard.ResultCallback, Refreshable {
    public final Object target;
    /**
     * Read only by provideSurface, which separates 0 from every other value, and by invoke, which
     * separates 2 to 6 from every other value.
     */
    public final int kind;
    public final Object arg;

    public CallbackAdapter(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public void onResult(boolean success) {
        QueueWorker worker = (QueueWorker) this.target;
        QueuedItem item = (QueuedItem) this.arg;
        // On success, the queue's head is removed and the running flag is cleared before
        // processNext() continues with what remains.
        if (success) {
            worker.queue.remove();
            worker.running.set(false);
            worker.processNext();
        } else {
            // On failure, nothing is removed from the queue. The retry policy gives a delay in
            // seconds for this item, and a runnable holding the worker is scheduled after that
            // delay.
            long retryDelay = worker.retryPolicy.delayFor(item);
            worker.scheduler.schedule(new androidx.activity.j_2(worker, 18), retryDelay, TimeUnit.SECONDS);
        }
    }

    @Override
    public Object provideSurface(FutureAdapter.Completer completer) {
        Object result;
        switch (this.kind) {
            case 0:
                CameraRuntime runtime = (CameraRuntime) this.target;
                Context context = (Context) this.arg;
                // Starts initialisation on the runtime's camera executor, using the current
                // elapsed-realtime clock as the start time, and returns a fixed description
                // string.
                runtime.initialize(runtime.cameraExecutor, SystemClock.elapsedRealtime(), context, completer);
                result = "CameraX initInternal";
                break;
            default:
                AtomicReference reference = (AtomicReference) this.target;
                String tag = (String) this.arg;
                int count = SurfaceProvider.counter;
                // The completer is kept in the shared reference so that whoever holds the
                // reference can complete the future later. The result is the tag with "-Surface"
                // appended, so "preview" gives "preview-Surface".
                reference.set(completer);
                result = tag + "-Surface";
                break;
        }
        return result;
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.target;
        Iterable items = (Iterable) this.arg;
        // Records every item through the uploader's store and returns null, because this callback
        // yields no value.
        uploader.store.recordAll(items);
        return null;
    }

    @Override
    public void invoke(Object listener) {
        // Each case passes the stored timing, and the argument cast to that event's type, to the
        // matching listener method. Any kind outside 2 to 6 is treated as an output config change.
        switch (this.kind) {
            case 2:
                PlaybackListener.Timing timing = (PlaybackListener.Timing) this.target;
                ((PlaybackListener) listener).onStateChanged(timing, (PlaybackState) this.arg);
                return;
            case 3:
                PlaybackListener.Timing errorTiming = (PlaybackListener.Timing) this.target;
                ((PlaybackListener) listener).onError(errorTiming, (Exception) this.arg);
                return;
            case 4:
                PlaybackListener.Timing deviceTiming = (PlaybackListener.Timing) this.target;
                ((PlaybackListener) listener).onDeviceChanged(deviceTiming, (DeviceState) this.arg);
                return;
            case 5:
                PlaybackListener.Timing countersTiming = (PlaybackListener.Timing) this.target;
                ((PlaybackListener) listener).onCountersUpdated(countersTiming, (DecoderCounters) this.arg);
                return;
            case 6:
                PlaybackListener.Timing metadataTiming = (PlaybackListener.Timing) this.target;
                ((PlaybackListener) listener).onMetadataChanged(metadataTiming, (TrackMetadata) this.arg);
                return;
            default:
                PlaybackListener.Timing outputTiming = (PlaybackListener.Timing) this.target;
                ((PlaybackListener) listener).onOutputConfigChanged(outputTiming, (AudioOutput.Config) this.arg);
                return;
        }
    }

    /**
     * Asks the activity for the permissions held in arg with request code 101, which Android
     * passes back along with the grant results.
     */
    @Override
    public void onRelease() {
        ((Activity) this.target).requestPermissions((String[]) this.arg, 101);
    }
}
