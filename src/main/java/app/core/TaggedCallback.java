/*
 * Holds two objects plus a kind, and implements several single-method interfaces. Each method
 * casts first and second to the types it needs, so an instance works only through the interface
 * that matches how it was built. apply loads stored events for a transport context and merges in
 * their metadata. createWorkers builds per-track info lists for language or video selection.
 * onSignalResponse sorts an HTTP status into success, retry or give-up; invoke forwards a playback
 * event to a listener; the remaining methods each do one fixed job.
 */
package app.core;

import android.app.Activity;
import android.content.IntentSender;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import media.MediaInfo;

public final class TaggedCallback implements concurrent.Completer.Resolver, mediautil.Sink.Ready, selection.TrackSelector.TrackInfo.Factory, network.ResponseCallback, sync.Guard.CriticalSection, store.EventStore.Function, tasks.Continuation, viewutils.Action {
    /** Selects which of the switched behaviours this instance runs. */
    public final int kind;

    public final Object first;

    public final Object second;

    public TaggedCallback(Object object, Object object2, int kind) { this.kind = kind;
        this.first = object;
        this.second = object2;
    }

    @Override
    public Object apply(Object obj) {
        // Expects first to be the event store and second the transport context, with the database
        // passed in as obj.
        store.EventStore eventStore = (store.EventStore) this.first;
        transport.TransportContext context = (transport.TransportContext) this.second;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // The context's own priority is loaded first, up to the configured maximum.
        List<store.StoredEvent> loadEvents = eventStore.query(sQLiteDatabase, context, eventStore.config.maxEvents());
        events.Priority[] values = events.Priority.values();
        // Then every other priority is queried in enum order, each limited to the room left,
        // stopping once the maximum is reached. Example: with a maximum of 100 and 70 events
        // loaded, the next priority is asked for at most 30.
        for (events.Priority priority : values) {
            if (priority != context.priority()) {
                int maxEvents = eventStore.config.maxEvents() - ((ArrayList) loadEvents).size();
                if (maxEvents <= 0) {
                    break;
                }
                ((ArrayList) loadEvents).addAll(eventStore.query(sQLiteDatabase, context.withPriority(priority), maxEvents));
            }
        }
        // Event ids are joined into an IN clause; ids 4, 7 and 9 give "event_id IN (4,7,9)".
        HashMap hashMap = new HashMap();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("event_id IN (");
        for (int i11 = 0; i11 < ((ArrayList) loadEvents).size(); i11++) {
            sb2.append(loadEvents.get(i11).id());
            if (i11 < ((ArrayList) loadEvents).size() - 1) {
                sb2.append(',');
            }
        }
        sb2.append(')');
        // The metadata rows for those ids are read into hashMap, which the loop below reads as
        // event id mapped to a set of metadata entries.
        store.EventStore.readMetadata(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb2.toString(), null, null, null, null), new MetadataReader(hashMap, 16));
        // ListIterator.set replaces each event in place, so the order and size of the list stay
        // the same.
        ListIterator<store.StoredEvent> listIterator = ((ArrayList) loadEvents).listIterator();
        while (listIterator.hasNext()) {
            store.StoredEvent next = listIterator.next();
            // Events without metadata are left as loaded. The others are rebuilt as new stored
            // events whose properties include every key and value found for that id.
            if (hashMap.containsKey(next.id())) {
                transport.Event.Builder builder = next.properties().toBuilder();
                for (store.EventStore.Metadata metadata : (Set<store.EventStore.Metadata>) hashMap.get(next.id())) {
                    builder.addMetadata(metadata.key, metadata.value);
                }
                listIterator.set(new store.SimpleStoredEvent(next.id(), next.request(), builder.build()));
            }
        }
        return loadEvents;
    }

    @Override
    public void onRelease() {
        // The exception is cast to a resolvable type and its resolution is started on the activity
        // with request code 102. A SendIntentException is not rethrown; only its message is
        // checked for null.
        Exception exc = (Exception) this.first;
        Activity activity = (Activity) this.second;
        int resolutionCode = resolution.ResolutionCodes.NONE;
        try {
            ((api.ResolvableException) exc).startResolution(activity, 102);
        } catch (IntentSender.SendIntentException e) {
            Objects.requireNonNull(e.getMessage());
        }
    }

    @Override
    public Object attach(concurrent.Completer.Handle handle) {
        // Registers a CaptureCallback on the capture builder, so the handle is settled by the
        // capture's completion, failure or cancellation. It returns a fixed tag string.
        CapturePipeline.Pipeline pipeline = (CapturePipeline.Pipeline) this.first;
        cameraimpl.CaptureConfig.Builder builder = (cameraimpl.CaptureConfig.Builder) this.second;
        Objects.requireNonNull(pipeline);
        builder.addCaptureCallback(new CaptureCallback(pipeline, handle));
        return "submitStillCapture";
    }

    @Override
    public List createWorkers(int rendererIndex, media.TrackGroup group, int[] formatSupport) {
        // Both branches return one info object per track in the group, in track order, each built
        // with that track's entry in formatSupport.
        switch (this.kind) {
            // Kind 10 builds language track infos, passing the string held in second to each.
            case 10: {
                selection.TrackSelector.Parameters parameters = (selection.TrackSelector.Parameters) this.first;
                String str = (String) this.second;
                collect.Order<Integer> order = selection.TrackSelector.ORDER;
                collect.ListCursor emptyCursor = collect.FrozenList.EMPTY_CURSOR;
                // The array starts with capacity 4 and grows through expandedCapacity when full;
                // the list is wrapped with the exact count, so spare slots are not exposed.
                preconditions.Checks.checkNonNegative(4, "initialCapacity");
                Object[] items = new Object[4];
                int index = 0;
                int count = 0;
                while (index < group.length) {
                    selection.TrackSelector.LanguageTrackInfo info = new selection.TrackSelector.LanguageTrackInfo(rendererIndex, group, index, parameters, formatSupport[index], str);
                    int newCount = count + 1;
                    if (items.length < newCount) {
                        items = Arrays.copyOf(items, collect.FrozenCollection.Builder.expandedCapacity(items.length, newCount));
                    }
                    items[count] = info;
                    index++;
                    count = newCount;
                }
                return collect.FrozenList.wrap(items, count);
            }
            // Every other kind builds video track infos, with second holding a per-renderer
            // support array.
            default: {
                selection.TrackSelector.Parameters parameters = (selection.TrackSelector.Parameters) this.first;
                int[] mixedSupport = (int[]) this.second;
                collect.Order<Integer> order = selection.TrackSelector.ORDER;
                // The support value for this renderer is shared by every track info built below.
                int preferredSupport = mixedSupport[rendererIndex];
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight = parameters.viewportHeight;
                boolean orientationMayChange = parameters.orientationMayChange;
                int maxPixels;
                // If either viewport dimension is Integer.MAX_VALUE, maxPixels stays unbounded and
                // every track counts as within the viewport.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    // Formats with a non-positive width or height are skipped and cannot lower
                    // maxPixels.
                    for (int i = 0; i < group.length; i++) {
                        media.Format format = group.formats[i];
                        int width = format.width;
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int targetWidth;
                                int targetHeight;
                                // Swap the viewport when the orientation may change and differs from the format's.
                                if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    // Example: a 1080x1920 format with a 1280x720 viewport and
                                    // orientationMayChange set gets a 720x1280 target.
                                    targetHeight = viewportWidth;
                                    targetWidth = viewportHeight;
                                } else {
                                    targetWidth = viewportWidth;
                                    targetHeight = viewportHeight;
                                }
                                // Cross-multiplying compares aspect ratios without division to
                                // find the largest size with the format's ratio that fits the
                                // target.
                                int scaledWidth = width * targetHeight;
                                int scaledHeight = height * targetWidth;
                                Point point;
                                // If the format is relatively wider, the full target width is used
                                // and the height is scaled; otherwise the full target height is
                                // used. Example: 640x480 into 1280x720 gives 460800 < 614400, so
                                // the point is (960, 720).
                                if (scaledWidth >= scaledHeight) {
                                    point = new Point(targetWidth, mediautil.Util.ceilDivide(scaledHeight, width));
                                } else {
                                    point = new Point(mediautil.Util.ceilDivide(scaledWidth, height), targetHeight);
                                }
                                int formatWidth = format.width;
                                int formatHeight = format.height;
                                int pixels = formatWidth * formatHeight;
                                // A format qualifies only if it reaches 98% of the fitted size in
                                // both dimensions, truncated. maxPixels becomes the smallest pixel
                                // count among qualifying formats. Example: 1920x1080 into 1280x720
                                // fits to (1280, 720); 1920 >= 1254 and 1080 >= 705, so maxPixels
                                // becomes 2073600. The 640x480 format above fails, since 640 <
                                // 940.
                                if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                preconditions.Checks.checkNonNegative(4, "initialCapacity");
                Object[] items = new Object[4];
                int index = 0;
                int count = 0;
                // This loop has the same growth pattern as the language branch, now tagging each
                // track with whether it fits the viewport.
                while (index < group.length) {
                    int pixelCount = group.formats[index].pixelCount();
                    // With a finite maxPixels, a track fits only if its pixel count is known (not
                    // -1) and at most maxPixels. Example: with 2073600, a 3840x2160 track at
                    // 8294400 pixels does not fit.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    selection.TrackSelector.VideoTrackInfo info = new selection.TrackSelector.VideoTrackInfo(rendererIndex, group, index, parameters, formatSupport[index], preferredSupport, withinViewport);
                    int newCount = count + 1;
                    if (items.length < newCount) {
                        items = Arrays.copyOf(items, collect.FrozenCollection.Builder.expandedCapacity(items.length, newCount));
                    }
                    items[count] = info;
                    index++;
                    count = newCount;
                }
                return collect.FrozenList.wrap(items, count);
            }
        }
    }

    @Override
    public void onSignalResponse(network.Connection connection) {
        // Both captured values are null-checked before the connection is examined.
        core.ProcessingResult processingResult = (core.ProcessingResult) this.first;
        network.NetworkRequest request = (network.NetworkRequest) this.second;
        runtime.NullChecks.checkParameter(processingResult, "$processingResult");
        runtime.NullChecks.checkParameter(request, "$request");
        // A null connection reports false, matching the "will retry" log text, and returns without
        // anything to release.
        if (connection == null) {
            logging.Logger.logDebug("Signal", "SignalHitProcessor", "Network request returned null connection. Will retry request later.");
            processingResult.onResult(false);
            return;
        }
        network.HttpConnection httpConnection = (network.HttpConnection) connection;
        int statusCode = httpConnection.statusCode();
        signal.StatusCodes codes = signal.StatusCodes.INSTANCE;
        // The status is checked against the success list first, then the recoverable list; any
        // other code is treated as unrecoverable.
        if (collections.ArrayUtils.contains(signal.StatusCodes.SUCCESS, statusCode)) {
            logging.Logger.logDebug("Signal", "SignalHitProcessor", androidx.activity.i_2.a(android.support.v4.media.c_2.a("Signal request ("), request.url, ") successfully sent."));
        } else if (collections.ArrayUtils.contains(signal.StatusCodes.RECOVERABLE, statusCode)) {
            logging.Logger.logDebug("Signal", "SignalHitProcessor", androidx.activity.i_2.a(androidx.appcompat.widget.o0_2.a("Signal request failed with recoverable error (", statusCode, ").Will retry sending the request ("), request.url, ") later."));
            // Recoverable errors report false, like the null-connection path, then release the
            // connection and return early.
            processingResult.onResult(false);
            httpConnection.release();
            return;
        } else {
            StringBuilder message = android.support.v4.media.c_2.a("Signal request (");
            message.append(request.url);
            message.append(") failed with unrecoverable error (");
            message.append(statusCode);
            message.append(").");
            logging.Logger.logWarn("Signal", "SignalHitProcessor", message.toString());
        }
        // Success and unrecoverable errors both reach this point and report true; the connection
        // is released after the result is reported.
        processingResult.onResult(true);
        httpConnection.release();
    }

    @Override
    public Object execute() {
        // Returns the event store's batch for the given transport context.
        upload.Uploader uploader = (upload.Uploader) this.first;
        transport.TransportContext context = (transport.TransportContext) this.second;
        return uploader.eventStore.loadBatch(context);
    }

    @Override
    public Object removeTokenAndReturn(tasks.Task task) {
        // Removes the pending entry for this key under the requests lock and returns the task
        // unchanged, so a continuation chain keeps the original result.
        messaging.TokenRequests requests = (messaging.TokenRequests) this.first;
        String str = (String) this.second;
        synchronized (requests) {
            requests.tokens.remove(str);
        }
        return task;
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 1 to 8 each call a different listener method with the stored event time and the
        // payload held in second. Every other kind falls to the default and calls onParam.
        switch (this.kind) {
            case 1: {
                analytics.PlaybackListener.EventTime eventTime = (analytics.PlaybackListener.EventTime) this.first;
                media.RouteInfo routeInfo = (media.RouteInfo) this.second;
                ((analytics.PlaybackListener) obj).onRoute(eventTime, routeInfo);
                return;
            }
            case 2: {
                analytics.PlaybackListener.EventTime eventTime = (analytics.PlaybackListener.EventTime) this.first;
                String str = (String) this.second;
                ((analytics.PlaybackListener) obj).onText(eventTime, str);
                return;
            }
            case 3: {
                analytics.PlaybackListener.EventTime eventTime = (analytics.PlaybackListener.EventTime) this.first;
                media.QueryInfo queryInfo = (media.QueryInfo) this.second;
                ((analytics.PlaybackListener) obj).onQuery(eventTime, queryInfo);
                return;
            }
            case 4: {
                analytics.PlaybackListener.EventTime eventTime = (analytics.PlaybackListener.EventTime) this.first;
                media.UpdateInfo updateInfo = (media.UpdateInfo) this.second;
                ((analytics.PlaybackListener) obj).onUpdate(eventTime, updateInfo);
                return;
            }
            case 5: {
                analytics.PlaybackListener.EventTime eventTime = (analytics.PlaybackListener.EventTime) this.first;
                text.TextEvent textEvent = (text.TextEvent) this.second;
                ((analytics.PlaybackListener) obj).onEvent(eventTime, textEvent);
                return;
            }
            case 6: {
                analytics.PlaybackListener.EventTime eventTime = (analytics.PlaybackListener.EventTime) this.first;
                List list = (List) this.second;
                ((analytics.PlaybackListener) obj).onItems(eventTime, list);
                return;
            }
            case 7: {
                analytics.PlaybackListener.EventTime eventTime = (analytics.PlaybackListener.EventTime) this.first;
                MediaInfo mediaInfo = (MediaInfo) this.second;
                ((analytics.PlaybackListener) obj).onInfo(eventTime, mediaInfo);
                return;
            }
            case 8: {
                analytics.PlaybackListener.EventTime eventTime = (analytics.PlaybackListener.EventTime) this.first;
                media.Options.Option option = (media.Options.Option) this.second;
                ((analytics.PlaybackListener) obj).onOption(eventTime, option);
                return;
            }
            default: {
                analytics.PlaybackListener.EventTime eventTime = (analytics.PlaybackListener.EventTime) this.first;
                decoder.Params params = (decoder.Params) this.second;
                ((analytics.PlaybackListener) obj).onParam(eventTime, params);
                return;
            }
        }
    }
}
