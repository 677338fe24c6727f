/*
 * Packs many unrelated posted tasks into one Runnable. The constructor stores an untyped target
 * and an integer kind, and run() casts the target to the type that kind expects and performs one
 * short action on it. Kind 11 goes to loadMetadata, which fetches a font, builds an emoji metadata
 * repository from it and reports success or failure to the loader's callback under the loader's
 * lock. Any kind without its own case, such as 0 or 26, falls to the default Bluetooth branch.
 */
package androidx.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipHandler;
import androidx.appcompat.widget.WidgetRunnable;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataListReader;
import androidx.emoji2.text.MetadataRepo;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.work.CoroutineWorker;

import app.bluetooth.ConnectionFactory;

import fonts.FontInfo;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import media.MediaSettings;

import imaging.ImageAnalyzer;

import rendering.FrameScheduler;

import tracing.TraceSupport;

import typefaces.TypefaceCompat;
import typefaces.TypefaceUtils;

/**
 * Runs one of several posted actions on its target, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run(); pairing it with a target of another type makes run() throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The loader's callback is re-read under loader.lock before each use, so a callback cleared in
     * the meantime is skipped rather than called.
     */
    private final void loadMetadata() {
        FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader =
                (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.target;
        Object lock;
        lock = loader.lock;
        synchronized (lock) {
            // With no callback there is nobody to report to, so the method returns before any font
            // work.
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo fontInfo = loader.retrieveFontInfo();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
                Object retryLock;
                retryLock = loader.lock;
                synchronized (retryLock) {}
            }
            // Result code 0 is the only one accepted; any other value, 2 included, becomes a
            // RuntimeException that the outer catch reports through onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            try {
                int traceLevel = TraceSupport.API_LEVEL;
                // Each beginSection is matched by one endSection on every path: normally at the
                // two plain endSection calls, and on a throw the inner catch closes the
                // MetadataRepo.create section while the outer catch closes buildTypeface, keeping
                // the trace stack balanced.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestEmojiCompatConfig.FontProviderHelper helper = loader.fontProviderHelper;
                Context context = loader.context;
                Objects.requireNonNull(helper);
                FontInfo[] fontInfos = {fontInfo};
                Typeface typeface = TypefaceCompat.impl.createFromFontInfo(context, null, fontInfos, 0);
                ByteBuffer buffer = TypefaceUtils.mmap(loader.context, null, fontInfo.uri);
                // Both the typeface and the memory-mapped font buffer are required; if either is
                // null the load is reported as failed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // The repository pairs the typeface with the metadata list read from the
                    // mapped buffer.
                    metadataRepo = new MetadataRepo(typeface, MetadataListReader.read(buffer));
                } catch (Throwable e) {
                    int innerTraceLevel = TraceSupport.API_LEVEL;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
            } catch (Throwable e) {
                int traceLevel = TraceSupport.API_LEVEL;
                Trace.endSection();
                throw e;
            }
            Trace.endSection();
            synchronized (loader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            // cleanUp runs on both the success and the failure path, always after the callback has
            // been notified.
            loader.cleanUp();
        } catch (Throwable error) {
            synchronized (loader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            loader.cleanUp();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 2:
                ((TooltipHandler) this.target).hide();
                return;
            case 3:
                {
                    ((session.SessionController) this.target).refresh();
                    return;
                }
            case 4:
                ((androidx.camera.core.PendingImageCloser) this.target).close();
                return;
            case 5:
                capture.Resources.release(((capture.CaptureRequestQueue.Entry) this.target).resource);
                return;
            case 6:
                {
                    androidx.camera.core.NonBlockingImageAnalyzer analyzer =
                            (androidx.camera.core.NonBlockingImageAnalyzer) this.target;
                    // Under analyzerLock, clears the posted-image slot and, if an image was
                    // cached, takes it out of the cache before analyzing it, so a single run hands
                    // on at most one cached image.
                    synchronized (analyzer.analyzerLock) {
                        analyzer.postedImage = null;
                        androidx.camera.core.CachedImage cachedImage = analyzer.cachedImage;
                        if (cachedImage != null) {
                            analyzer.cachedImage = null;
                            analyzer.analyze(cachedImage);
                        }
                        return;
                    }
                }
            case 7:
                {
                    ImageAnalyzer imageAnalyzer = (ImageAnalyzer) this.target;
                    imageAnalyzer.pendingImage = null;
                    imageAnalyzer.processNext();
                    return;
                }
            case 8:
                {
                    preview.SurfaceProcessor processor = (preview.SurfaceProcessor) this.target;
                    // released is set before update() so that the update already sees the
                    // processor as released.
                    processor.released = true;
                    processor.update();
                    return;
                }
            case 9:
                ((FrameScheduler) this.target).onFrame();
                return;
            case 10:
                {
                    HashMap entries = ((preview.SurfaceRegistry) this.target).entries;
                    // A null map is skipped; otherwise every entry is closed, but the map itself
                    // is not cleared.
                    if (entries != null) {
                        for (preview.SurfaceEntry entry : (Collection<preview.SurfaceEntry>) entries.values()) {
                            entry.close();
                        }
                    }
                    return;
                }
            case 11:
                loadMetadata();
                return;
            case 12:
                {
                    NullChecks.check(this.target);
                    int level = MediaSettings.Defaults.LEVEL;
                    throw null;
                }
            case 13:
                {
                    analytics.DefaultAnalyticsCollector collector = (analytics.DefaultAnalyticsCollector) this.target;
                    analytics.AnalyticsListener.EventTime eventTime =
                            collector.generateCurrentPlayerMediaPeriodEventTime();
                    analytics.ListenerEvent event = new analytics.ListenerEvent(eventTime, 1);
                    // Stores the event time under event code 1028, queues and flushes that event,
                    // and only then releases the listener set, so the queued event is delivered
                    // before release.
                    collector.eventTimes.put(1028, eventTime);
                    util.ListenerSet listeners = collector.listeners;
                    listeners.queueEvent(1028, event);
                    listeners.flushEvents();
                    collector.listeners.release();
                    return;
                }
            case 14:
                {
                    audio.OffloadAudioSink sink = (audio.OffloadAudioSink) this.target;
                    // Fires only once pendingWriteMs reaches 300000: 299999 leaves everything as
                    // is, while 300000 lets the renderer accept a position discontinuity and
                    // resets the counter to 0.
                    if (sink.pendingWriteMs >= 300000L) {
                        ((audio.AudioRenderer.SinkListener) sink.listener).this$0.allowPositionDiscontinuity = true;
                        sink.pendingWriteMs = 0L;
                    }
                    return;
                }
            case 15:
                {
                    DashMediaSource mediaSource = (DashMediaSource) this.target;
                    int interval = DashMediaSource.MANIFEST_INTERVAL;
                    mediaSource.startLoadingManifest();
                    return;
                }
            case 16:
                {
                    source.SharedSource sharedSource = (source.SharedSource) this.target;
                    // Drops one reference. Going from 1 to 0 releases the wrapped source, which
                    // must be non-null; going from 0 to -1 throws IllegalStateException carrying
                    // -1; any count still above 0 changes nothing else.
                    int count = sharedSource.referenceCount - 1;
                    sharedSource.referenceCount = count;
                    if (count <= 0) {
                        if (count < 0) {
                            throw new IllegalStateException(String.valueOf(sharedSource.referenceCount));
                        }
                        source.ReleasableSource releasable = sharedSource.source;
                        util.Assertions.checkNotNull(releasable);
                        releasable.release();
                    }
                    return;
                }
            case 17:
                ((playback.PlaybackController) this.target).setState(2);
                return;
            case 18:
                androidx.profileinstaller.ProfileInstaller.writeProfile((Context) this.target,
                        executors.DirectExecutor.INSTANCE,
                        androidx.profileinstaller.ProfileInstaller.EMPTY_DIAGNOSTICS, false);
                return;
            case 19:
                NullChecks.check(this.target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 20:
                {
                    database.DatabaseSession databaseSession = (database.DatabaseSession) this.target;
                    Intrinsics.checkNotNullParameter(databaseSession, "this$0");
                    // Issues SQLite's END TRANSACTION, which commits the open transaction, with an
                    // empty argument list.
                    databaseSession.connection.execute("END TRANSACTION", collections.EmptyList.INSTANCE);
                    return;
                }
            case 21:
                {
                    CoroutineWorker worker = (CoroutineWorker) this.target;
                    Intrinsics.checkNotNullParameter(worker, "this$0");
                    // The coroutine job is cancelled only when the worker's future holds a
                    // cancellation value; a future that completed normally or is still pending
                    // leaves the job alone.
                    if (worker.future.value instanceof futures.AbstractFuture.Cancellation) {
                        worker.job.cancel(null);
                    }
                    return;
                }
            case 22:
                androidx.work.impl.background.systemalarm.SystemAlarmDispatcher.processCommands(
                        (androidx.work.impl.background.systemalarm.SystemAlarmDispatcher) this.target);
                return;
            case 23:
                {
                    Runnable runnable = (Runnable) this.target;
                    eventhub.EventHub hub = eventhub.EventHub.INSTANCE;
                    Intrinsics.checkNotNullParameter(runnable, "$runnable");
                    // Exceptions from the runnable are logged at debug level instead of
                    // propagating to the thread running this task; Errors are not caught.
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        logging.Log.debug("MobileCore", "EventHub", "Exception thrown from callback - " + e);
                    }
                    return;
                }
            case 24:
                {
                    eventhub.ExtensionContainer container = (eventhub.ExtensionContainer) this.target;
                    Intrinsics.checkNotNullParameter(container, "this$0");
                    extensions.Extension extension = container.extension;
                    // onUnregistered is called only when an extension is attached, and any
                    // Exception it throws is swallowed, so the unregistration message is logged
                    // either way.
                    if (extension != null) {
                        try {
                            extension.onUnregistered();
                        } catch (Exception ignored) {}
                    }
                    logging.Log.debug("MobileCore", container.getTag(), "Extension unregistered");
                    return;
                }
            case 25:
                {
                    tasks.TaskController controller = (tasks.TaskController) this.target;
                    // Hands the follow-up work to the controller's scheduler as a separate task
                    // instead of running it on this thread.
                    controller.scheduler.post(new session.SessionRunnable(controller, 23));
                    return;
                }
            case 27:
                {
                    app.therapy.chart.BaseTherapyChartView chartView = (app.therapy.chart.TherapyChartView) this.target;
                    int range = app.therapy.chart.TherapyChartView.DEFAULT_RANGE;
                    Intrinsics.checkNotNullParameter(chartView, "this$0");
                    // Registers the chart's X axis, Y axis and renderable series on the surface,
                    // then the average line and the zero line as annotations, in that order.
                    Collections.addAll(chartView.getIxveVioView().surface.getXAxes(),
                            new axes.ChartAxis[]{chartView.getXAxis()});
                    Collections.addAll(chartView.getIxveVioView().surface.getYAxes(),
                            new axes.ChartAxis[]{chartView.getYAxis()});
                    Collections.addAll(chartView.getIxveVioView().surface.getRenderableSeries(),
                            new series.RenderableSeries[]{chartView.getYAxisRenderableSeriesBase()});
                    Collections.addAll(chartView.getIxveVioView().surface.getAnnotations(),
                            new annotations.ChartAnnotation[]{chartView.getAverageHorizontalLine()});
                    Collections.addAll(chartView.getIxveVioView().surface.getAnnotations(),
                            new annotations.ChartAnnotation[]{chartView.getZeroHorizontalLine()});
                    return;
                }
            case 28:
                {
                    app.bluetooth.SocketConnector connector = (app.bluetooth.SocketConnector) this.target;
                    // The transport is stopped and cleared before the new thread starts, so that
                    // thread sees the transport already emptied; the connection factory is
                    // dispatched last.
                    connector.transport.stop();
                    connector.transport.clear();
                    new Thread(new WidgetRunnable(connector, 26)).start();
                    app.bluetooth.BluetoothController.dispatch(new ConnectionFactory());
                    return;
                }
            default:
                {
                    // The connection's callback must be non-null or requireNonNull throws. The
                    // ready listener is called only for a bonded connection, after the owner's
                    // current reference is cleared; an unbonded connection produces no call.
                    app.bluetooth.BaseDeviceConnection connection = ((app.bluetooth.GattCallbackHandler) this.target).connection;
                    app.bluetooth.ConnectResultHandler handler = (app.bluetooth.ConnectResultHandler) connection.callback;
                    Objects.requireNonNull(handler);
                    if (connection.isBonded()) {
                        handler.owner.current = null;
                        handler.listener.onReady(connection);
                    }
                    return;
                }
        }
    }
}
