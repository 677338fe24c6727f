/*
 * Routes many unrelated callback interfaces through one class, so that a single small object can
 * stand in for camera-session futures, database operations, event-hub listeners, player
 * notifications, rotation updates, list updates, input-method content commits and permission
 * results. Each instance holds a target object and an integer kind. Each interface method casts
 * the target to the type it needs and, where one method serves several behaviours, switches on
 * kind to pick the branch. The two final fields are the only state the class owns; all other state
 * lives in the target, and the caller must pair each kind with a target of the matching type, or
 * the cast throws ClassCastException when the callback fires.
 */
package app.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.ActivityUtils;
import androidx.activity.UrlUtils;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewView;

import activities.ActivityTracker;
import cache.CacheEntry;
import callbacks.ResponseAdapter;
import camera2.Logger;
import camera2.Positions;
import cameracore.ProcessingSurface;
import cameracore.SessionConfig;
import cameracore.Surface;
import app.camera.CaptureState;
import capture.CaptureRequestHolder;
import collect.ListReturns;
import colorspace.CurveEvaluator;
import colorspace.CurveParams;
import components.ExtendedComponent;
import configuration.AppIdConfigCallback;
import configuration.AppIdManager;
import configuration.ConfigDownloader;
import configuration.ConfigurationStateManager;
import configuration.DownloadResultHandler;
import contentcompat.ContentPayload;
import contentcompat.ViewTreeHelper;
import encoders.DataEncoder;
import eventstore.EventCollector;
import eventstore.EventDatabase;
import executors.TaskExecutor;
import filters.Filters;
import kotlin.jvm.functions.Function0;
import futures.CameraSessions;
import geometry.Rotations;
import guard.SyncGuard;
import inputs.ContentInfo;
import inputs.ContentListener;
import listeners.Lifecycle;
import listupdates.ListChange;
import listupdates.ListSource;
import listupdates.ListUpdateListener;
import app.condition.Template;
import metrics.DroppedEvent;
import mobilecore.EventListener;
import mobilecore.EventRegistrar;
import mobilecore.HubEvent;
import mobilecore.PrivacyStatus;
import mobilecore.StateResolution;
import mobilecore.StateResolver;
import mobilecore.StateResult;
import mobileutil.ConfigHandler;
import mobileutil.FileUtils;
import mobileutil.JsonMaps;
import permission.PermissionManager;
import player.MediaInfo;
import player.PlaybackParams;
import player.Player;
import player.PlayerError;
import processing.OutputNodes;
import processing.SurfaceEdge;
import relays.ResultRelay;
import requests.SyncRequest;
import results.BundleCallback;
import app.tasks.TaskRunnable;
import kotlin.jvm.internal.Intrinsics;
import scheduling.SyncWorker;
import services.DataEntity;
import services.HttpMethod;
import services.NamedStore;
import services.NetworkRequest;
import services.PreferencesStorage;
import services.ServiceProvider;
import services.StoreFactory;
import sessions.SessionEvent;
import sessions.SessionEvents;
import text.Strings;
import text.TextCharsets;
import tracking.Transactions;
import transport.GrantListener;
import kotlin.Pair;
import util.JsonUtils;
import util.TimeUtils;
import workutil.WorkUtils;

import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension;
import com.adobe.marketing.mobile.signal.internal.SignalExtension;
import com.adobe.marketing.mobile.userprofile.UserProfileExtension;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

// One adapter for many callback types; "kind" selects which behaviour a callback method runs.
public final class DispatchingAdapter implements CameraSessions.CompleterAttacher, BundleCallback,
        Positions.PositionListener, Filters.FilterListener, CurveEvaluator, ContentListener, Lifecycle.Callback,
        Transactions.Callback, EventRegistrar, EventListener, ConfigHandler, SyncGuard.ResultCallback,
        EventDatabase.TransactionStarter, EventDatabase.CursorFunction, TaskExecutor, GrantListener,
        ActivityResultCallback, ListUpdateListener {
    /**
     * Read by apply, attachCompleter, execute, invoke and handleEvent to pick a branch; any value
     * without an explicit case falls into that method's default branch. The other methods ignore
     * it.
     */
    public final int kind;
    /**
     * The object that every callback acts on or delivers; its runtime type must match the branch
     * that kind selects, because each branch casts it without checking.
     */
    public final Object target;

    /**
     * Stores both values without validation, so a kind that does not match the target only shows
     * up as a failed cast when a callback runs.
     */
    public DispatchingAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind and passes the key and bundle unchanged to the callback held by the relay
     * target.
     */
    @Override
    public void forwardResult(String key, Bundle bundle) {
        ((ResultRelay) target).callback.forwardResult(key, bundle);
    }

    /**
     * Kinds 4, 10 and 25 do their work by side effect and return null; only the default branch
     * produces a value, the encoded session event as bytes.
     */
    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 4:
                {
                    // Finishes starting a processing session once its capture session is open: it
                    // wraps the surfaces for the processor, notifies it, advances the state and
                    // then flushes any work queued while the session was starting.
                    ProcessingSession session = (ProcessingSession) target;
                    ReleasableSession captureSession = session.captureSession;
                    // The session must be in state 2 on entry; the check fails with the state's
                    // name in the message, so a second or early call stops here before anything
                    // changes.
                    WorkUtils.checkArgumentWithValue(session.state == 2,
                            "Invalid state state:" + CaptureState.stateName(session.state));
                    // Every configured surface must be a ProcessingSurface; the loop fails on the
                    // first one that is not, before a processor session exists. An empty surface
                    // list passes and gives the processor an empty list.
                    List<Surface> surfaces = session.sessionConfig.getSurfaces();
                    ArrayList<ProcessingSurface> processingSurfaces = new ArrayList<>();
                    for (Surface surface : surfaces) {
                        WorkUtils.checkArgumentWithValue(surface instanceof ProcessingSurface,
                                "Surface must be SessionProcessorSurface");
                        processingSurfaces.add((ProcessingSurface) surface);
                    }
                    // The processor session is built and stored on the session before the
                    // processor is told it has started, so the processor receives an object the
                    // session already refers to.
                    session.processorSession = new ProcessorSession(captureSession, processingSurfaces);
                    Logger.debug("ProcessingCaptureSession",
                            "== onCaptureSessinStarted (id = " + session.sessionId + ")");
                    session.processor.onSessionStarted(session.processorSession);
                    // The state moves to 3 only after the processor has been notified, and the
                    // queued session config and capture requests are applied only after that
                    // change.
                    session.state = 3;
                    SessionConfig pendingConfig = session.pendingConfig;
                    if (pendingConfig != null) {
                        session.applySessionConfig(pendingConfig);
                    }
                    // Queued capture configs are issued and then set to null, so a later pass
                    // through this branch cannot issue the same requests again.
                    if (session.pendingCaptureConfigs != null) {
                        session.issueCaptureRequests(session.pendingCaptureConfigs);
                        session.pendingCaptureConfigs = null;
                    }
                    return null;
                }
            case 10:
                {
                    // The input is ignored; this branch only marks the preview stream as
                    // streaming.
                    PreviewStreamStateObserver observer = (PreviewStreamStateObserver) target;
                    observer.updatePreviewStreamState(PreviewView.StreamState.STREAMING);
                    return null;
                }
            case 25:
                {
                    // Reads each cursor row as an event id in column 0 and a text value in column
                    // 1, and records every row as dropped with the maximum-retries reason. An
                    // empty cursor marks nothing, because moveToNext returns false at once.
                    EventDatabase database = (EventDatabase) target;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        int eventId = cursor.getInt(0);
                        String value = cursor.getString(1);
                        database.markEvent(eventId, DroppedEvent.Reason.MAX_RETRIES_REACHED, value);
                    }
                    return null;
                }
            default:
                {
                    // Encodes the session event to a string with the shared encoder, logs it at
                    // debug level, and returns the string's bytes in the TextCharsets.DEFAULT
                    // charset.
                    SessionEvent sessionEvent = (SessionEvent) input;
                    String encoded = ((DataEncoder) SessionEvents.SESSION_EVENT_ENCODER).encode(sessionEvent);
                    Log.d("EventGDTLogger", "Session Event: " + encoded);
                    byte[] bytes = encoded.getBytes(TextCharsets.DEFAULT);
                    return bytes;
                }
        }
    }

    /**
     * The result argument is ignored; the target function is invoked with no arguments.
     */
    @Override
    public void runTask(Object result) {
        Function0 task = (Function0) target;
        task.invoke();
    }

    /**
     * Hands the completer to the target chosen by kind and returns a short tag string naming the
     * operation; the future is completed later by whoever now holds the completer.
     */
    @Override
    public Object attachCompleter(CameraSessions.Completer completer) {
        switch (kind) {
            case 0:
                {
                    // The completer goes into a TaskRunnable built with kind 1, which runs on the
                    // camera control's own executor rather than on the caller's thread.
                    Camera2CameraControl camera2CameraControl = (Camera2CameraControl) target;
                    camera2CameraControl.executor.execute(new TaskRunnable(camera2CameraControl, completer, 1));
                    return "updateSessionConfigAsync";
                }
            case 1:
                {
                    MeteringCheck meteringCheck = (MeteringCheck) target;
                    try {
                        // If the executor has shut down and rejects the task, the completer is
                        // failed at once, so the future ends with an error instead of staying
                        // pending.
                        meteringCheck.executor.execute(new TaskRunnable(meteringCheck, completer, 3));
                    } catch (RejectedExecutionException rejectedExecutionException) {
                        completer.setException(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
                    }
                    return "isMeteringRepeatingAttached";
                }
            case 2:
                ((CaptureResults.AfResultHolder) target).completer = completer;
                return "waitFor3AResult";
            case 3:
                {
                    ReleasableSession releasableSession = (ReleasableSession) target;
                    // Holding the session lock makes the check and the assignment one step, so two
                    // concurrent callers cannot both install a release completer; a second one
                    // fails the state check.
                    synchronized (releasableSession.lock) {
                        boolean bool = true;
                        if (releasableSession.releaseCompleter != null) {
                            bool = false;
                        }
                        WorkUtils.checkState(bool, "Release completer expected to be null");
                        releasableSession.releaseCompleter = completer;
                        return "Release[session=" + releasableSession + "]";
                    }
                }
            default:
                ((CaptureRequestHolder) target).completer = completer;
                return "RequestCompleteFuture";
        }
    }

    /**
     * Inserts one entity row and reports success. A null database, a failed insert or any
     * exception all give false; exceptions are logged, not thrown, and the statement is closed by
     * the try block in every case.
     */
    @Override
    public boolean runOperation(SQLiteDatabase database) {
        DataEntity entity = (DataEntity) target;
        boolean inserted = false;
        if (database != null) {
            try (SQLiteStatement statement = database.compileStatement("INSERT INTO TB_AEP_DATA_ENTITY (uniqueIdentifier, timestamp, data) VALUES (?, ?, ?)")) {
                statement.bindString(1, entity.uniqueIdentifier);
                // The timestamp is stored as epoch milliseconds, and a null data string is stored
                // as an empty string because bindString does not accept null.
                statement.bindLong(2, entity.timestamp.getTime());
                String data = entity.data;
                statement.bindString(3, data == null ? "" : data);
                // executeInsert returns the new row id, or -1 when the insert fails, so any
                // non-negative id counts as success.
                inserted = statement.executeInsert() >= 0L;
            } catch (Exception exception) {
                Template.logDebug("Services", "SQLiteDataQueue",
                        "add - Returning false: " + exception.getLocalizedMessage());
            }
        }
        return inserted;
    }

    /**
     * The result is the map of permission results from the activity result API; it is passed to
     * the permission manager unchanged.
     */
    @Override
    public void onActivityResult(Object result) {
        PermissionManager permissionManager = (PermissionManager) target;
        Map grantResults = (Map) result;
        permissionManager.onPermissionsResult(grantResults);
    }

    /**
     * Kind 22 returns whatever the collector produces; every other kind dispatches the pending
     * sync requests and returns null.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 22:
                return ((EventCollector) target).collect();
            default:
                {
                    SyncWorker syncWorker = (SyncWorker) target;
                    // Each pending request is dispatched with the argument 1, one at a time in the
                    // order the repository returns them; an empty list dispatches nothing.
                    for (SyncRequest request : syncWorker.repository.getPendingRequests()) {
                        syncWorker.dispatcher.dispatch(request, 1);
                    }
                    return null;
                }
        }
    }

    /**
     * For each output config and its surface edge, the edge's rotation is the position's rotation
     * minus the config's own rotation, negated when the config is mirrored, then normalised by
     * Rotations.within360. Example: position 90 and config 270 give -180, which becomes 180 if
     * mirrored, before normalising.
     */
    @Override
    public void updateEntries(Positions.Position position) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) target).entrySet()) {
            int rotation = position.getRotationDegrees() - ((OutputNodes.OutConfig) entry.getKey()).getRotation();
            if (((OutputNodes.OutConfig) entry.getKey()).isMirrored()) {
                rotation = -rotation;
            }
            int normalized = Rotations.within360(rotation);
            ((SurfaceEdge) entry.getValue()).updateTransformation(normalized, -1);
        }
    }

    /**
     * Additions are applied whenever the change has them; removals are applied only when the
     * component has removal enabled, and additions always go first when both are present.
     */
    @Override
    public void onUpdateLists(ListSource source, ListChange change) {
        ExtendedComponent comp = (ExtendedComponent) target;
        List added = change.added;
        List removed = change.removed;
        if (added != null) {
            comp.addItems(added);
        }
        if (removed != null && comp.removalEnabled) {
            comp.removeItems(removed);
        }
    }

    /**
     * Turns content committed by an input method into a payload and offers it to the view. Returns
     * false when the permission request fails, and true only when the receive call hands back
     * null.
     */
    public boolean commitContent(ContentInfo contentInfo, int flags, Bundle extras) {
        View view = (View) target;
        // When bit 1 of flags is set, read permission for the content is requested first, and the
        // input-content object is added to the extras under a fixed key.
        if ((flags & 1) != 0) {
            try {
                ((ContentInfo.Impl) contentInfo.impl).requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfo.Impl) contentInfo.impl).getInputContentInfo();
            // The extras are copied into a new Bundle, or created when null, so the caller's
            // bundle is not modified by the put below.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The clip carries the content's description and its content URI as a single item; the
        // link URI and extras travel separately on the payload.
        ClipData clipData = new ClipData(((ContentInfo.Impl) contentInfo.impl).info.getDescription(),
                new ClipData.Item(((ContentInfo.Impl) contentInfo.impl).info.getContentUri()));
        ContentPayload.Builder builder;
        // API 31 and later use the platform-backed builder, older versions use the compat builder;
        // both receive the same clip and source value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentPayload.Api31Builder(clipData, 2);
        } else {
            builder = new ContentPayload.CompatBuilder(clipData, 2);
        }
        builder.setLinkUri(((ContentInfo.Impl) contentInfo.impl).info.getLinkUri());
        builder.setExtras(extras);
        return ViewTreeHelper.performReceive(view, builder.build()) == null;
    }

    /**
     * The target is the payload and the argument is the listener to notify: kind 13 reports an
     * error, 14 reports media info, and every other kind reports playback parameters.
     */
    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 13:
                {
                    PlayerError playerError = (PlayerError) target;
                    Player.Listener playerListener = (Player.Listener) listener;
                    playerListener.onPlayerError(playerError);
                    return;
                }
            case 14:
                {
                    MediaInfo mediaInfo = (MediaInfo) target;
                    ((Player.Listener) listener).onMediaInfoChanged(mediaInfo);
                    return;
                }
            default:
                {
                    PlaybackParams playbackParams = (PlaybackParams) target;
                    ((Player.Listener) listener).onPlaybackParamsChanged(playbackParams);
                    return;
                }
        }
    }

    /**
     * Kind 18 handles configuration requests, kind 20 handles signal rule consequences, and every
     * other kind handles user-profile requests.
     */
    @Override
    public void handleEvent(HubEvent event) throws InterruptedException, ExecutionException {
        switch (kind) {
            case 18:
                {
                    // Request keys are tested in a fixed order (app id, asset file, file path,
                    // update, clear updates, get data) and only the first one present is handled;
                    // events with null data are ignored.
                    ConfigurationExtension extension = (ConfigurationExtension) target;
                    Map<String, Object> eventData = event.eventData;
                    if (eventData != null) {
                        if (eventData.containsKey("config.appId")) {
                            // A pending shared state is created before any work, and each path
                            // below either resolves it, hands it to a later step, or returns when
                            // it is null.
                            StateResolver resolver = extension.api.createPendingSharedState(event);
                            Map<String, Object> data = event.eventData;
                            Object appIdValue;
                            if (data != null) {
                                appIdValue = data.get("config.appId");
                            } else {
                                appIdValue = null;
                            }
                            String appId = null;
                            if (appIdValue instanceof String) {
                                appId = (String) appIdValue;
                            }
                            // A missing, non-string or blank app id removes the persisted app id,
                            // then falls through to resolve the pending state with the current
                            // environment config.
                            if (appId == null || Strings.isBlank(appId)) {
                                Template.logTrace("Configuration", "Configuration", "AppId in configureWithAppID event is null.");
                                AppIdManager appIdManager = extension.appIdManager;
                                Template.logTrace("Configuration", "AppIdManager",
                                        "Attempting to set empty App Id into persistence.");
                                NamedStore dataStore = appIdManager.dataStore;
                                if (dataStore != null) {
                                    PreferencesStorage storage = (PreferencesStorage) dataStore;
                                    storage.editor.remove("config.appID");
                                    storage.commit();
                                }
                                if (resolver == null) {
                                    return;
                                }
                            } else {
                                ConfigurationStateManager stateManager = extension.stateManager;
                                Date lastFetch = stateManager.appIdFetchTimes.get(appId);
                                // A download for this app id within the last 15 seconds is not repeated.
                                boolean recentlyFetched = lastFetch != null
                                        && new Date(lastFetch.getTime() + 15000L).compareTo(new Date()) >= 0;
                                // Example: a fetch 10 seconds ago puts the 15-second mark 5
                                // seconds in the future, so the comparison is positive and no
                                // download starts; at exactly 15 seconds the comparison is 0 and
                                // the fetch is still skipped.
                                if (recentlyFetched) {
                                    if (resolver == null) {
                                        return;
                                    }
                                } else {
                                    boolean superseded;
                                    // Only internal events can be superseded: when a non-blank
                                    // persisted app id differs from the event's id, an explicit
                                    // configure request has already stored another id and this
                                    // event must not override it.
                                    if (JsonUtils.optBoolean(event.eventData, "config.isinternalevent", false)) {
                                        NamedStore dataStore = extension.appIdManager.dataStore;
                                        String persistedAppId;
                                        if (dataStore != null) {
                                            persistedAppId = ((PreferencesStorage) dataStore).preferences.getString("config.appID", null);
                                        } else {
                                            persistedAppId = null;
                                        }
                                        superseded = persistedAppId != null && !Strings.isBlank(persistedAppId)
                                                && !Intrinsics.areEqual(appId, persistedAppId);
                                    } else {
                                        superseded = false;
                                    }
                                    if (!superseded) {
                                        // Events are stopped before the download begins, and the
                                        // callback carries the pending resolver so the shared
                                        // state is settled when the download result arrives.
                                        extension.api.stopEvents();
                                        ConfigurationStateManager manager = extension.stateManager;
                                        AppIdConfigCallback callback = new AppIdConfigCallback(extension, resolver, appId);
                                        if (Strings.isBlank(appId)) {
                                            Template.logTrace("Configuration", "ConfigurationStateManager",
                                                    "Attempting to set empty App Id into persistence.");
                                            return;
                                        }
                                        // The app id is persisted before the download, so it is
                                        // stored even if the download later fails.
                                        manager.appIdManager.saveAppId(appId);
                                        String url = String.format("https://assets.adobedtm.com/%s.json", appId);
                                        ConfigDownloader downloader = manager.downloader;
                                        DownloadResultHandler handler = new DownloadResultHandler(manager, appId, callback);
                                        // A URL that does not validate skips the network entirely;
                                        // the handler is invoked with null straight away.
                                        if (!UrlUtils.isValidUrl(url)) {
                                            handler.invoke(null);
                                            return;
                                        }
                                        CacheEntry cached = ServiceProvider.Holder.INSTANCE.cacheService.get("config", url);
                                        HashMap<String, String> headers = new HashMap<>();
                                        // With a cached copy, conditional headers are sent:
                                        // If-None-Match carries the cached ETag or an empty
                                        // string, and If-Modified-Since carries the cached
                                        // Last-Modified value.
                                        if (cached != null) {
                                            String eTag = "";
                                            Map metadata = (Map) cached.metadata;
                                            if (metadata != null) {
                                                String cachedETag = (String) metadata.get("ETag");
                                                if (cachedETag != null) {
                                                    eTag = cachedETag;
                                                }
                                            }
                                            headers.put("If-None-Match", eTag);
                                            Map cachedMetadata = (Map) cached.metadata;
                                            String lastModified;
                                            if (cachedMetadata != null) {
                                                lastModified = (String) cachedMetadata.get("Last-Modified");
                                            } else {
                                                lastModified = null;
                                            }
                                            long lastModifiedMillis = 0L;
                                            if (lastModified != null) {
                                                try {
                                                    // Last-Modified is stored as epoch milliseconds in
                                                    // text; a missing or unparsable value leaves 0,
                                                    // which is then formatted as a GMT date with the US
                                                    // locale.
                                                    lastModifiedMillis = Long.parseLong(lastModified);
                                                } catch (NumberFormatException ignored) {}
                                            }
                                            TimeZone timeZone = TimeZone.getTimeZone("GMT");
                                            Locale locale = Locale.US;
                                            headers.put("If-Modified-Since", TimeUtils.formatDate(lastModifiedMillis, timeZone, locale));
                                        }
                                        // A GET with no body, the headers built above and two
                                        // 10000 values; the response goes to a ResponseAdapter of
                                        // kind 2 that holds the downloader, the URL and the result
                                        // handler.
                                        NetworkRequest request = new NetworkRequest(url, HttpMethod.GET, null, headers, 10000, 10000);
                                        ResponseAdapter responseCallback = new ResponseAdapter(downloader, url, handler, 2);
                                        ServiceProvider.Holder.INSTANCE.networkService.connectAsync(request, responseCallback);
                                        return;
                                    }
                                    Template.logTrace("Configuration", "Configuration",
                                            "An explicit configure with AppId request has preceded this internal event.");
                                    if (resolver == null) {
                                        return;
                                    }
                                }
                            }
                            // Reached when nothing new was applied: the pending state is resolved
                            // with the unchanged environment config so it does not stay pending.
                            resolver.resolve((Map) extension.stateManager.environmentConfig);
                        } else if (event.eventData.containsKey("config.assetFile")) {
                            StateResolver resolver = extension.api.createPendingSharedState(event);
                            Map data = event.eventData;
                            String fileName = (String) (data != null ? data.get("config.assetFile") : null);
                            if (fileName == null || Strings.isBlank(fileName)) {
                                Template.logDebug("Configuration", "Configuration",
                                        "Asset file name for configuration is null or empty.");
                                if (resolver == null) {
                                    return;
                                }
                            } else {
                                ConfigurationStateManager manager = extension.stateManager;
                                // A null or empty asset config counts as not updated, so the
                                // pending state is resolved with the existing config; a non-empty
                                // one replaces the configuration and goes through
                                // applyConfigurationChanges.
                                Map<String, Object> config = manager.loadAssetConfig(fileName);
                                boolean updated;
                                if (config == null || config.isEmpty()) {
                                    Template.logDebug("Configuration", "ConfigurationStateManager",
                                            "Empty configuration found when processing JSON string.");
                                    updated = false;
                                } else {
                                    manager.replaceConfiguration(config);
                                    updated = true;
                                }
                                if (updated) {
                                    extension.applyConfigurationChanges(3, resolver);
                                    return;
                                }
                                Template.logDebug("Configuration", "Configuration",
                                        "Could not update configuration from file asset: " + fileName);
                                if (resolver == null) {
                                    return;
                                }
                            }
                            resolver.resolve((Map) extension.stateManager.environmentConfig);
                        } else if (event.eventData.containsKey("config.filePath")) {
                            StateResolver resolver = extension.api.createPendingSharedState(event);
                            Map data = event.eventData;
                            String filePath = (String) (data != null ? data.get("config.filePath") : null);
                            if (filePath == null || Strings.isBlank(filePath)) {
                                Template.logWarn("Configuration", "Configuration",
                                        "Unable to read config from provided file (filePath: " + filePath + " is invalid)");
                                if (resolver == null) {
                                    return;
                                }
                            } else {
                                ConfigurationStateManager manager = extension.stateManager;
                                // Empty file content, a JSON parse failure and an empty parsed map
                                // all end as a null config, and each leaves the current
                                // configuration untouched.
                                String content = FileUtils.readAsString(new File(filePath));
                                Map config;
                                if (content == null || content.length() == 0) {
                                    Template.logDebug("Configuration", "ConfigurationStateManager",
                                            "Empty configuration from file path while configuring with file path.");
                                    config = null;
                                } else {
                                    try {
                                        config = JsonMaps.toMap(new JSONObject(new JSONTokener(content)));
                                    } catch (JSONException jsonException) {
                                        Template.logWarn("Configuration", "ConfigurationStateManager",
                                                "Failed to parse JSON config from file while configuring with file path.");
                                        config = null;
                                    }
                                    if (config == null || config.isEmpty()) {
                                        Template.logDebug("Configuration", "ConfigurationStateManager",
                                                "Empty configuration found when processing JSON string.");
                                        config = null;
                                    }
                                }
                                boolean updated;
                                if (config == null) {
                                    Template.logDebug("Configuration", "ConfigurationStateManager",
                                            "Unable to read config from provided file (content is invalid)");
                                    updated = false;
                                } else {
                                    manager.replaceConfiguration(config);
                                    updated = true;
                                }
                                if (updated) {
                                    extension.applyConfigurationChanges(3, resolver);
                                    return;
                                }
                                Template.logDebug("Configuration", "Configuration",
                                        "Could not update configuration from file path: " + filePath);
                                if (resolver == null) {
                                    return;
                                }
                            }
                            resolver.resolve((Map) extension.stateManager.environmentConfig);
                        } else if (event.eventData.containsKey("config.update")) {
                            StateResolver resolver = extension.api.createPendingSharedState(event);
                            // A null map, whether the value is missing or invalid, leaves the
                            // configuration untouched and resolves the pending state with the
                            // current environment config.
                            Map map = JsonUtils.optTypedMap(Object.class, event.eventData, "config.update", null);
                            if (map == null) {
                                Template.logDebug("Configuration", "Configuration",
                                        "Invalid configuration. Provided configuration is null or contains non string keys.");
                                if (resolver != null) {
                                    resolver.resolve((Map) extension.stateManager.environmentConfig);
                                }
                            } else {
                                ConfigurationStateManager manager = extension.stateManager;
                                // Remapping only happens when the current config holds a string
                                // build.environment; otherwise the update keys are used exactly as
                                // given.
                                Object environmentValue = manager.currentConfig.get("build.environment");
                                String environment;
                                if (environmentValue instanceof String) {
                                    environment = (String) environmentValue;
                                } else {
                                    environment = null;
                                }
                                if (environment != null) {
                                    // Keys that have an environment-specific variant are stored under that variant.
                                    Map environmentMap = new LinkedHashMap<>();
                                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                        String key = (String) entry.getKey();
                                        // Example: for key k, the variant key for the current
                                        // environment is looked up, and if the current config
                                        // holds a non-null value there, the update is stored under
                                        // that variant instead of under k.
                                        String environmentKey = manager.environmentKey(key, environment);
                                        if (manager.currentConfig.get(environmentKey) != null) {
                                            key = environmentKey;
                                        }
                                        environmentMap.put(key, entry.getValue());
                                    }
                                    map = environmentMap;
                                }
                                // The merged overrides are persisted as one JSON string before the
                                // current config absorbs them, and the environment-aware config is
                                // recomputed afterwards so it reflects the new values.
                                manager.programmaticConfig.putAll(map);
                                NamedStore store = ((StoreFactory) ServiceProvider.Holder.INSTANCE.dataStoreService).getNamedCollection("AdobeMobile_ConfigState");
                                String json = new JSONObject(manager.programmaticConfig).toString();
                                PreferencesStorage storage = (PreferencesStorage) store;
                                storage.editor.putString("config.overridden.map", json);
                                storage.commit();
                                manager.currentConfig.putAll(manager.programmaticConfig);
                                manager.computeEnvironmentAwareConfig();
                                Template.logDebug("Configuration", "ConfigurationStateManager",
                                        "Updated programmatic configuration.");
                                extension.applyConfigurationChanges(3, resolver);
                            }
                        } else if (event.eventData.containsKey("config.clearUpdates")) {
                            // Clearing removes the persisted overrides and rebuilds the current
                            // config from the base config alone, then recomputes the
                            // environment-aware view before the changes are applied.
                            StateResolver resolver = extension.api.createPendingSharedState(event);
                            ConfigurationStateManager manager = extension.stateManager;
                            NamedStore store = ((StoreFactory) ServiceProvider.Holder.INSTANCE.dataStoreService).getNamedCollection("AdobeMobile_ConfigState");
                            PreferencesStorage storage = (PreferencesStorage) store;
                            storage.editor.remove("config.overridden.map");
                            storage.commit();
                            manager.programmaticConfig.clear();
                            manager.currentConfig.clear();
                            manager.currentConfig.putAll(manager.baseConfig);
                            manager.computeEnvironmentAwareConfig();
                            Template.logTrace("Configuration", "ConfigurationStateManager",
                                    "Cleared programmatic configuration.");
                            extension.applyConfigurationChanges(3, resolver);
                        } else if (event.eventData.containsKey("config.getData")) {
                            // A get-data request creates no pending shared state; it only sends
                            // back the current environment config in response to the event.
                            extension.dispatchConfigurationResponse(extension.stateManager.environmentConfig, event);
                        }
                    }
                    return;
                }
            case 20:
                {
                    SignalExtension extension = (SignalExtension) target;
                    // A missing configuration state or a null value counts as opted out and does
                    // nothing; an error while reading the privacy status yields UNKNOWN, which is
                    // not opted out.
                    StateResult configState = extension.api.getSharedState("com.adobe.module.configuration", event, false, StateResolution.ANY);
                    boolean optedOut;
                    if (configState != null) {
                        Map<String, Object> configValue = configState.value;
                        if (configValue != null) {
                            Object privacyStatus;
                            try {
                                privacyStatus = JsonUtils.getPrivacyStatus(configValue, "global.privacy");
                            } catch (Exception exception) {
                                privacyStatus = PrivacyStatus.UNKNOWN;
                            }
                            optedOut = PrivacyStatus.OPT_OUT == privacyStatus;
                        } else {
                            optedOut = true;
                        }
                    } else {
                        optedOut = true;
                    }
                    if (!optedOut) {
                        // The pii and pb consequence types go to the queued-request path, url
                        // opens a link, and any other type is ignored.
                        if (!Intrinsics.areEqual(ActivityUtils.consequenceType(event), "pii")
                                && !Intrinsics.areEqual(ActivityUtils.consequenceType(event), "pb")) {
                            if (Intrinsics.areEqual(ActivityUtils.consequenceType(event), "url")) {
                                String url = JsonUtils.optString(ActivityUtils.consequenceDetail(event), "url", null);
                                if (url == null) {
                                    Template.logWarn("Signal", "SignalExtension",
                                            "Unable to process OpenURL consequence - no URL was found in EventData.");
                                } else {
                                    Template.logDebug("Signal", "SignalExtension", "Opening URL " + url + ".");
                                    if (Strings.isBlank(url)) {
                                        Template.logDebug("Services", "UriService", "Cannot open URI. URI is empty.");
                                    } else {
                                        Activity activity = null;
                                        // The URL is opened only from the activity the tracker
                                        // currently holds; an absent reference or a cleared one is
                                        // logged and nothing opens.
                                        WeakReference<Activity> activityReference = ActivityTracker.currentActivity;
                                        if (activityReference != null) {
                                            activity = activityReference.get();
                                        }
                                        if (activity == null) {
                                            Template.logDebug("Services", "UriService",
                                                    "Cannot open URI: " + url + ". No current activity found.");
                                        } else {
                                            try {
                                                // A VIEW intent is started from that activity; any
                                                // exception, such as no app able to handle the URI,
                                                // is logged and not rethrown.
                                                Intent intent = new Intent("android.intent.action.VIEW");
                                                intent.setData(Uri.parse(url));
                                                activity.startActivity(intent);
                                            } catch (Exception exception) {
                                                Template.logDebug("Services", "UriService",
                                                        "Failed to open URI: " + url + ". " + exception.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // The template URL must be present and valid, and for pii it must also
                            // start with https; any failed check logs a warning and queues
                            // nothing.
                            String url = JsonUtils.optString(ActivityUtils.consequenceDetail(event), "templateurl", null);
                            if (url == null) {
                                Template.logWarn("Signal", "SignalExtension",
                                        "Rule consequence Event for Signal doesn't contain url.");
                            } else if (!UrlUtils.isValidUrl(url)) {
                                Template.logWarn("Signal", "SignalExtension",
                                        "Rule consequence Event for Signal will not be processed, url (" + url + ") is malformed.");
                            } else if (Intrinsics.areEqual(ActivityUtils.consequenceType(event), "pii")
                                    && !Strings.startsWith(url, "https", false, 2)) {
                                Template.logWarn("Signal", "SignalExtension",
                                        "Rule consequence Event for Signal will not be processed, url must be https.");
                            } else {
                                String templateBody = JsonUtils.optString(ActivityUtils.consequenceDetail(event), "templatebody", null);
                                // A missing body and content type become empty strings and a
                                // missing timeout becomes 0, so the four-field map is always
                                // complete.
                                String body = templateBody == null ? "" : templateBody;
                                String contentType = JsonUtils.optString(ActivityUtils.consequenceDetail(event), "contenttype", "");
                                int timeout = JsonUtils.optInt(ActivityUtils.consequenceDetail(event), "timeout", 0);
                                Pair[] pairs = new Pair[4];
                                pairs[0] = new Pair<>("url", url);
                                pairs[1] = new Pair<>("body", body);
                                pairs[2] = new Pair<>("contentType", contentType);
                                Integer timeoutValue = timeout;
                                pairs[3] = new Pair<>("timeout", timeoutValue);
                                Map params = ListReturns.mapOf(pairs);
                                String json = "";
                                try {
                                    // If serialisation throws, the entity is still queued, with an
                                    // empty string as its data.
                                    json = new JSONObject(params).toString();
                                } catch (Exception ignored) {}
                                DataEntity dataEntity = new DataEntity(json);
                                extension.hitQueue.queue(dataEntity);
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    UserProfileExtension extension = (UserProfileExtension) target;
                    // Without persisted profile data neither updates nor reads can run, so the
                    // event is only logged.
                    if (extension.profileData == null) {
                        Template.logDebug("UserProfile", "UserProfileExtension", "Unable to work with Persisted profile data.");
                    } else {
                        Map<String, Object> eventData = event.eventData;
                        if (eventData != null && !eventData.isEmpty()) {
                            if (eventData.containsKey("userprofileupdatekey")) {
                                try {
                                    Map map = JsonUtils.getTypedMap(Object.class, event.eventData, "userprofileupdatekey");
                                    // An update is applied only when the extracted map has at
                                    // least one entry; a value of the wrong type throws and is
                                    // logged.
                                    if (map.size() > 0) {
                                        extension.updateProfile(map, event);
                                    }
                                } catch (Exception exception) {
                                    Template.logError("UserProfile", "UserProfileExtension",
                                            "Could not extract the profile update request data from the Event.");
                                }
                            } else if (eventData.containsKey("userprofilegetattributes")) {
                                HashMap map = new HashMap<>();
                                try {
                                    List list = JsonUtils.getTypedList(String.class, event.eventData, "userprofilegetattributes");
                                    // A missing or empty attribute list returns without sending
                                    // any response event.
                                    if (list == null || list.size() <= 0) {
                                        return;
                                    }
                                    // Only attributes that have a non-null stored value are
                                    // copied, so the response can hold fewer keys than were
                                    // requested, or none.
                                    for (String key : (List<String>) list) {
                                        Object value = extension.profileData.attributes.get(key);
                                        if (value != null) {
                                            map.put(key, value);
                                        }
                                    }
                                } catch (Exception exception) {
                                    Template.logError("UserProfile", "UserProfileExtension",
                                            "Could not find specific data from persisted profile data - (%s)", exception);
                                    return;
                                }
                                HashMap<String, Object> responseData = new HashMap<>();
                                responseData.put("userprofilegetattributes", map);
                                HubEvent.Builder builder = new HubEvent.Builder("UserProfile Response Event",
                                        "com.adobe.eventType.userProfile", "com.adobe.eventSource.responseProfile",
                                        null);
                                builder.setEventData(responseData);
                                // The response is tied to the request event, so the requester can
                                // match it to its own request.
                                builder.inResponseToEvent(event);
                                HubEvent responseEvent = builder.build();
                                extension.api.dispatch(responseEvent);
                            } else {
                                Template.logDebug("UserProfile", "UserProfileExtension",
                                        "No update/get request key in eventData. Ignoring event");
                            }
                        } else {
                            Template.logDebug("UserProfile", "UserProfileExtension",
                                    "Unexpected Null/empty Value (Event data). Ignoring event");
                        }
                    }
                    return;
                }
        }
    }

    /**
     * A piecewise curve: at or above the threshold it returns (scale·x + offset) raised to the
     * exponent, below it returns slope·x. Example: with scale 1, offset 0, exponent 2, threshold
     * 0.5 and slope 0.25, x = 0.4 gives 0.1 and x = 0.6 gives 0.36.
     */
    @Override
    public double evaluate(double x) {
        CurveParams curveParams = (CurveParams) target;
        double scale = curveParams.scale;
        double offset = curveParams.offset;
        double slope = curveParams.slope;
        double threshold = curveParams.threshold;
        double exponent = curveParams.exponent;
        return x >= threshold ? Math.pow(scale * x + offset, exponent) : x * slope;
    }

    /**
     * Starts a transaction on the target database and returns null; the caller must mark it
     * successful and end it, as nothing here does.
     */
    @Override
    public Object beginTransaction() {
        SQLiteDatabase database = (SQLiteDatabase) target;
        database.beginTransaction();
        return null;
    }
}
