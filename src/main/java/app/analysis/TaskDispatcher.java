/*
 * One callback object that stands in for many listener and adapter interfaces, holding two untyped
 * slots, target and argument, plus an int tag. Each interface method casts the slots to the types
 * it expects, so a dispatcher must only be invoked through the method of the role it was built
 * for; a wrong pairing fails with ClassCastException. In attachCompleter and invoke, which each
 * serve several roles, the tag chooses the branch. The roles cover an event-database existence
 * query, starting a resolution flow on an activity, completing futures, forwarding playback
 * analytics events and barcode scanning of camera frames.
 */
package app.analysis;

import android.app.Activity;
import android.content.IntentSender;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;

import apiexceptions.ResolvableApiException;
import audio.AudioSink;
import app.bluetooth.LocationUtil;
import callbacks.Refreshable;
import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;
import common.LibraryVersion;
import common.Preconditions;
import app.core.CallbackAdapter;
import app.data.ManagedSource;
import encoding.DatabaseTag;
import events.LogEventBuilder;
import eventstore.EventDatabase;
import executors.TaskQueue;
import executors.WorkerExecutor;
import app.camera.frame.ImageFrame;
import futures.FutureAdapter;
import futureutils.FutureChain;
import futureutils.Futures;
import listeners.FailureListeners;
import logging.LogTask;
import mediacore.ListenerSet;
import playback.FlagSet;
import playback.PlaybackParameters;
import playback.Player;
import playbackanalytics.AnalyticsCollector;
import playbackanalytics.PlaybackAnalyticsListener;
import app.registration.BarcodeResultHandler;
import app.registration.ImageProxyCloser;
import shared.ImageFormatType;
import shared.ImageInfoBuilder;
import shared.ImageInfoEvent;
import shared.ImageSourceType;
import kotlin.jvm.internal.Intrinsics;
import shared.LogEvent;
import shared.LoggerCache;
import shared.LoggingOptions;
import shared.VisionEvent;
import shared.VisionLogger;
import shared.VisionLoggers;
import source.MediaLoadData;
import tasks.Task;
import transport.SyncRequest;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskDispatcher implements FutureAdapter.Resolver, ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        EventDatabase.QueryFunction, AnalysisUseCase.Analyzer, Refreshable {
    /**
     * Chooses the branch in attachCompleter and invoke; the other methods ignore it.
     */
    public final int tag;
    /**
     * What target and argument hold depends on the method called; the casts at the top of each
     * method show the expected types.
     */
    public final Object target;
    public final Object argument;

    public TaskDispatcher(Object target, Object argument, int tag) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object apply(Object obj) {
        // Here target is the EventDatabase and argument the SyncRequest; obj is the open database
        // used to find the context id.
        EventDatabase eventDatabase = (EventDatabase) this.target;
        SyncRequest syncRequest = (SyncRequest) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        DatabaseTag databaseTag = EventDatabase.TAG;
        Long findContextId = eventDatabase.findContextId(database, syncRequest);
        // Without a context id for the request, the answer is false and the events query is never
        // run.
        if (findContextId == null) {
            return Boolean.FALSE;
        }
        String contextId = findContextId.toString();
        // LIMIT 1 stops at the first matching row, so the query only tests whether any event has
        // this context id; BOOLEAN_MAPPER turns the cursor into the Boolean result.
        Cursor rawQuery = eventDatabase.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId});
        return (Boolean) EventDatabase.queryBoolean(rawQuery, CursorMappers.BOOLEAN_MAPPER);
    }

    @Override
    public void onRelease() {
        // Here target must be a ResolvableApiException and argument the activity that starts the
        // resolution.
        Exception exc = (Exception) this.target;
        Activity activity = (Activity) this.argument;
        int none = LocationUtil.NONE;
        // Request code 102 identifies this resolution when its result returns to the activity.
        try {
            ((ResolvableApiException) exc).startResolutionForResult(activity, 102);
        } catch (IntentSender.SendIntentException e) {
            // A failed send is not rethrown; its message is only checked for null.
            String message = e.getMessage();
            Objects.requireNonNull(message);
        }
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        switch (this.tag) {
            case 0:
                {
                    // Tag 0 publishes the completer through the AtomicReference so other code can
                    // complete the future later. The returned label is the given name with
                    // "-status" appended.
                    AtomicReference completerRef = (AtomicReference) this.target;
                    String name = (String) this.argument;
                    completerRef.set(completer);
                    return name + "-status";
                }
            case 1:
                {
                    androidx.activity.k_2.a(this.target);
                    Objects.requireNonNull(null);
                    throw null;
                }
            default:
                {
                    // Every tag other than 0 and 1 lands here. It builds an async chain from
                    // provider.c for the camera instance and attaches a callback that receives the
                    // completer, so the future completes when that chain does.
                    ProcessCameraProvider provider = (ProcessCameraProvider) this.target;
                    CameraInstance cameraInstance = (CameraInstance) this.argument;
                    // The chain is built and its listener attached while holding the lock on
                    // provider.a, so these steps do not interleave with other code locking the
                    // same object.
                    synchronized (provider.a) {
                        FutureChain chain = FutureChain.from(provider.c).transformAsync(new androidx.camera.lifecycle.b_2(cameraInstance), androidx.navigation.fragment.NavHostFragment.c());
                        androidx.camera.lifecycle.c_2 callback = new androidx.camera.lifecycle.c_2(provider, completer, cameraInstance);
                        Executor executor = androidx.navigation.fragment.NavHostFragment.c();
                        Futures.CallbackListener listener = new Futures.CallbackListener<>(chain, callback);
                        chain.delegate.addListener(listener, executor);
                        return "ProcessCameraProvider-initializeCameraX";
                    }
                }
        }
    }

    @Override
    public void onIterationFinished(Object listener, FlagSet flags) {
        // Each listener gets the player, together with the iteration's flags and the collector's
        // current event times.
        AnalyticsCollector collector = (AnalyticsCollector) this.target;
        Player player = (Player) this.argument;
        ((PlaybackAnalyticsListener) listener).onEvents(player, new PlaybackAnalyticsListener.Events(flags, collector.eventTimes));
    }

    @Override
    public void invoke(Object obj) {
        // Only tags 3, 4 and 6 have their own branches; every other tag is delivered as a
        // media-data event.
        switch (this.tag) {
            case 3:
                {
                    PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.target;
                    PlaybackParameters parameters = (PlaybackParameters) this.argument;
                    ((PlaybackAnalyticsListener) obj).onPlaybackParametersChanged(eventTime, parameters);
                    return;
                }
            case 4:
                {
                    PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.target;
                    AudioSink.TrackConfig trackConfig = (AudioSink.TrackConfig) this.argument;
                    ((PlaybackAnalyticsListener) obj).onAudioTrackEvent(eventTime, trackConfig);
                    return;
                }
            case 6:
                {
                    PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.target;
                    String decoderName = (String) this.argument;
                    ((PlaybackAnalyticsListener) obj).onDecoderReleased(eventTime, decoderName);
                    return;
                }
            default:
                {
                    PlaybackAnalyticsListener.EventTime eventTime = (PlaybackAnalyticsListener.EventTime) this.target;
                    MediaLoadData mediaLoadData = (MediaLoadData) this.argument;
                    ((PlaybackAnalyticsListener) obj).onMediaDataEvent(eventTime, mediaLoadData);
                    return;
                }
        }
    }

    /**
     * Here target is the scanner fragment and argument the barcode scanner source. Each camera
     * frame is turned into an ImageFrame, its construction is logged under a throttle, and the
     * frame is passed to the scanner, whose completion listener receives the proxy.
     */
    @Override
    public void analyzeBarcodeFrame(ImageProxy imageProxy) {
        BarcodeCameraScannerFragment fragment = (BarcodeCameraScannerFragment) this.target;
        ManagedSource managedSource = (ManagedSource) this.argument;
        int state = BarcodeCameraScannerFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(managedSource, "$barcodeScanner");
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        // Any RuntimeException inside this block closes the proxy in the catch and is rethrown, so
        // a rejected frame is still released.
        try {
        Image image = imageProxy.getImage();
        // A proxy without an image fails here, and the catch closes it.
        Intrinsics.checkNotNull(image);
        int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
        // Start time for measuring how long building the frame takes; the result is logged later
        // as durationMs.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ImageFrame.validateRotation(rotationDegrees);
        // Per the message, 256 is JPEG and 35 is YUV_420_888; any other format fails here before
        // any buffer is touched.
        Preconditions.checkArgument(image.getFormat() == 256 || image.getFormat() == 35, "Only JPEG and YUV_420_888 are supported now");
        Image.Plane[] planes = image.getPlanes();
        int limit;
        ImageFrame frame;
        if (image.getFormat() == 256) {
            // For JPEG, the logged byte size is the compressed plane's limit.
            limit = image.getPlanes()[0].getBuffer().limit();
            Preconditions.checkArgument(image.getFormat() == 256, "Only JPEG is supported now");
            Image.Plane[] planes2 = image.getPlanes();
            if (planes2 == null || planes2.length != 1) {
                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            }
            ByteBuffer buffer = planes2[0].getBuffer();
            ((Buffer) buffer).rewind();
            // After the rewind, remaining covers the whole plane, so the copy includes every byte
            // even if an earlier reader moved the position.
            int remaining = buffer.remaining();
            byte[] bArr = new byte[remaining];
            buffer.get(bArr);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, remaining);
            int width = decodeByteArray.getWidth();
            int height = decodeByteArray.getHeight();
            Bitmap rotatedBitmap;
            // With no rotation the bitmap is copied as is. Otherwise it is rotated by the matrix
            // with filtering, which swaps width and height for 90 and 270 degrees.
            if (rotationDegrees == 0) {
                rotatedBitmap = Bitmap.createBitmap(decodeByteArray, 0, 0, width, height);
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationDegrees);
                rotatedBitmap = Bitmap.createBitmap(decodeByteArray, 0, 0, width, height, matrix, true);
            }
            // The pixels are already upright, so the frame is built with rotation 0.
            frame = new ImageFrame(rotatedBitmap, 0);
        } else {
            // Each plane is rewound so the frame reads from the start; planes without a buffer are
            // skipped.
            for (Image.Plane plane : planes) {
                if (plane.getBuffer() != null) {
                    ((Buffer) plane.getBuffer()).rewind();
                }
            }
            int width = image.getWidth();
            int height = image.getHeight();
            // YUV frames keep the raw image and pass the rotation on, instead of rotating pixels.
            frame = new ImageFrame(image, width, height, rotationDegrees, null);
            // The logged byte size is one and a half times the first plane's limit, so a
            // 307200-byte first plane gives 460800.
            limit = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
        }
        int format = image.getFormat();
        int height = image.getHeight();
        int width = image.getWidth();
        Class<VisionLoggers> loggersClass;
        Class loggersLock = loggersClass = VisionLoggers.class;
        VisionLogger logger;
        synchronized (loggersClass) {
            byte setFlags = (byte) ((byte) 1 | 2);
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(builder.toString());
                throw new IllegalStateException(message);
            }
            LoggingOptions loggingOptions = new LoggingOptions("vision-common", true, 1);
            synchronized (loggersLock) {
                // The logger cache is created on first use under the class lock, then looked up by
                // the logging options, so frames with the same options share one logger.
                if (VisionLoggers.instances == null) {
                    VisionLoggers.instances = new LoggerCache();
                }
                logger = (VisionLogger) VisionLoggers.instances.get(loggingOptions);
            }
        }
        // Time spent building the frame, measured from the start time taken above.
        long constructionTime = SystemClock.elapsedRealtime() - elapsedRealtime;
        VisionEvent event = VisionEvent.INPUT_IMAGE_CONSTRUCTION;
        Objects.requireNonNull(logger);
        long now = SystemClock.elapsedRealtime();
        // The event is logged at most once every 30 seconds
        if (logger.lastLogTimes.get(event) == null || now - (Long) logger.lastLogTimes.get(event) > TimeUnit.SECONDS.toMillis(30L)) {
            // For example, after a log at 1000 ms, a frame at 20000 ms is skipped (19000 is not
            // over 30000), while one at 31001 ms logs and becomes the new reference time.
            logger.lastLogTimes.put(event, now);
            ImageInfoBuilder infoBuilder = new ImageInfoBuilder();
            // Only the six listed codes get named types, so a JPEG frame (256) is logged as
            // UNKNOWN_FORMAT.
            infoBuilder.format = format != -1
                    ? format != 35
                    ? format != 842094169 ? format != 16 ? format != 17 ? ImageFormatType.UNKNOWN_FORMAT : ImageFormatType.NV21 : ImageFormatType.NV16
                    : ImageFormatType.YV12 : ImageFormatType.YUV_420_888 : ImageFormatType.BITMAP;
            infoBuilder.source = ImageSourceType.ANDROID_MEDIA_IMAGE;
            // Masking with 0x7fffffff clears the sign bit, so a negative value is logged as a
            // large non-negative one; for example, -1 becomes 2147483647.
            infoBuilder.byteSize = Integer.valueOf(limit).intValue() & 0x7fffffff;
            infoBuilder.height = Integer.valueOf(height).intValue() & 0x7fffffff;
            infoBuilder.width = Integer.valueOf(width).intValue() & 0x7fffffff;
            infoBuilder.durationMs = Long.valueOf(constructionTime) & 0x7fffffffffffffffL;
            infoBuilder.rotation = Integer.valueOf(rotationDegrees).intValue() & 0x7fffffff;
            ImageInfoEvent infoEvent = new ImageInfoEvent(infoBuilder);
            LogEventBuilder eventBuilder = new LogEventBuilder();
            eventBuilder.imageInfo = infoEvent;
            LogEvent logEvent = new LogEvent(eventBuilder);
            // The version comes from the logger's task once it has succeeded, otherwise from
            // LibraryVersion by SDK name, so logging does not wait for the task.
            String version = logger.versionTask.isSuccessful() ? (String) logger.versionTask.getResult() : LibraryVersion.INSTANCE.getVersion(logger.sdkName);
            Object queueLock = TaskQueue.LOCK;
            // The event is handed to WorkerExecutor as a LogTask rather than sent from this
            // method.
            WorkerExecutor.INSTANCE.execute(new LogTask(logger, logEvent, event, version, 1));
        }
        // Scanning runs asynchronously on the frame. Results go to BarcodeResultHandler through
        // CallbackAdapter with code 23, failures go to the default failure listener, and on
        // completion either way ImageProxyCloser receives the proxy.
        Task task = managedSource.process(frame);
        BarcodeResultHandler resultHandler = new BarcodeResultHandler(managedSource, fragment);
        task.addOnSuccessListener(new CallbackAdapter(resultHandler, 23)).addOnFailureListener(FailureListeners.DEFAULT).addOnCompleteListener(new ImageProxyCloser(imageProxy));
        } catch (RuntimeException e) {
            // The proxy is closed here, before rethrowing, because no completion listener will run
            // for this frame.
            imageProxy.close();
            throw e;
        }
    }
}
