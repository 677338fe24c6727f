/*
 * Holds three untyped references and reads them differently depending on which of four callback
 * interfaces it is invoked through, so whoever creates it must pass the triple that matches the
 * callback it registers. As a database transaction it runs one SQL statement, runs a query whose
 * cursor goes to a dispatching adapter, then purges events with 16 or more attempts. As a network
 * callback it sorts an identity service response into finished or retry and reports that to an
 * adapter. As a result callback it persists and schedules a sync request, and as a failure
 * callback it registers a location-settings launcher.
 */
package app.identity;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.location.LocationManager;

import androidx.navigation.fragment.NavHostFragment;

import app.analysis.CallbackAdapter;
import app.analysis.TaskDispatcher;
import app.bluetooth.LocationSettingsLauncher;
import app.bluetooth.LocationUtil;
import app.bluetooth.BluetoothEnabler;
import callbacks.LocationRequest2;
import callbacks.Refreshable;
import app.condition.Template;
import app.core.DispatchingAdapter;
import app.core.TaggedCallback;
import app.database.DatabaseTag;
import app.database.EventDatabase;
import app.event.Event;
import app.execution.ExecutionCallback;
import app.hits.HitRecord;
import app.location.ResolvableException;
import app.network.HttpResponse;
import app.network.NetworkCallback;
import app.network.Response2;
import app.result.ExecutionGuard;
import app.sync.SyncRequest;
import app.sync.SyncResult;
import app.sync.SyncTask;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredTask
        implements NetworkCallback, ExecutionGuard.ResultCallback, EventDatabase.Transaction, ExecutionCallback {

    /**
     * Cast to EventDatabase, HitProcessor, SyncTask or Activity depending on the callback method;
     * a mismatched type fails with ClassCastException at that cast.
     */
    public final Object source;

    /**
     * SQL statement text, CallbackAdapter, SyncRequest or LocationManager, by the same per-method
     * mapping.
     */
    public final Object target;

    /**
     * Query text, HitRecord, SyncResult or a LocationRequest2 that is also a BluetoothEnabler, by
     * the same mapping.
     */
    public final Object callback;

    public DeferredTask(Object source, Object target, Object callback) {
        this.source = source;
        this.target = target;
        this.callback = callback;
    }

    // EventDatabase.Transaction
    @Override
    public Object apply(Object input) {
        EventDatabase eventDatabase = (EventDatabase) this.source;
        String str = (String) this.target;
        String str2 = (String) this.callback;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) input;
        DatabaseTag databaseTag = EventDatabase.DEFAULT_TAG;
        Objects.requireNonNull(eventDatabase);
        // The statement in target runs first on this connection, so the query from callback sees
        // its effect, and the purge runs last.
        SQLiteStatement compileStatement =
                sQLiteDatabase.compileStatement(str);
        compileStatement.execute();
        compileStatement.close();
        // The cursor from the query is handed to a DispatchingAdapter bound to this database.
        EventDatabase.withCursor(
                sQLiteDatabase.rawQuery(str2, null),
                new DispatchingAdapter(eventDatabase, 25)
        );
        // Drop events that have failed too many times.
        SQLiteStatement deleteStatement =
                sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16");
        deleteStatement.execute();
        deleteStatement.close();
        // Always null: the transaction is run only for its side effects.
        return null;
    }

    // NetworkCallback
    @Override
    public void onResponse(Response2 response) {
        final HitProcessor hitProcessor = (HitProcessor) this.source;
        final CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
        final HitRecord hitRecord = (HitRecord) this.callback;
        Objects.requireNonNull(hitProcessor);
        final String str = "Identity";
        // A null response is reported as false, the same result the recoverable-error path gives,
        // and there is nothing to close.
        if (response == null) {
            Template.logDebug(
                str,
                "IdentityHitsProcessing",
                "IdentityHitsDatabase.process : network connection is null. Will retry later.",
                new Object[0]);
            callbackAdapter.onResult(false);
            return;
        }
        final HttpResponse httpResponse = (HttpResponse) response;
        if (httpResponse.getResponseCode() == 200) {
            try {
                ImageMetadataBuilder result =
                        hitProcessor.parseResponse(new JSONObject(NavHostFragment.j(httpResponse.getInputStream())));
                Template.logVerbose(
                        str,
                        "IdentityHitsProcessing",
                        "IdentityHitsDatabase.process : ECID Service response data was parsed successfully.",
                        new Object[0]);
                // The parsed result and the event that produced the hit go to the processor's
                // response handler before true is reported.
                hitProcessor.responseHandler.r(result, (Event) hitRecord.event);
                callbackAdapter.onResult(true);
            } catch (JSONException exception) {
                Template.logDebug(
                        str,
                        "IdentityHitsProcessing",
                        "IdentityHitsDatabase.process : An unknown exception occurred while trying to process the response from the ECID Service: (%s).",
                        exception);
                // A malformed 200 body skips the handler and reports false, the same result as the
                // recoverable-error path.
                callbackAdapter.onResult(false);
            }
        } else if (!RetryableStatusCodes.retryableStatusCodes.contains(httpResponse.getResponseCode())) {
            // Only 408, 503 and 504 count as recoverable. Any other non-200 code, such as 404,
            // passes null to the handler and reports true, so the hit is treated as finished.
            Template.logDebug(
                    str,
                    "IdentityHitsProcessing",
                    "IdentityHitsDatabase.process : Discarding ECID Service request because of an un-recoverable network error with response code %d occurred while processing it.",
                    Integer.valueOf(httpResponse.getResponseCode()));
            hitProcessor.responseHandler.r(null, (Event) hitRecord.event);
            callbackAdapter.onResult(true);
        } else {
            Template.logDebug(
                    str,
                    "IdentityHitsProcessing",
                    "IdentityHitsDatabase.process : A recoverable network error occurred with response code %d while processing ECID Service requests.  Will retry in 30 seconds.",
                    Integer.valueOf(httpResponse.getResponseCode()));
            callbackAdapter.onResult(false);
        }
        // Every path with a non-null response reaches this line, including the JSON failure,
        // because that exception is caught above.
        httpResponse.close();
    }

    // ExecutionGuard.ResultCallback
    @Override
    public Object execute() {
        SyncTask syncTask = (SyncTask) this.source;
        SyncRequest syncRequest = (SyncRequest) this.target;
        SyncResult syncResult = (SyncResult) this.callback;
        // The request and result are stored before the request is scheduled with argument 1.
        syncTask.store.persist(syncRequest, syncResult);
        syncTask.scheduler.schedule(syncRequest, 1);
        return null;
    }

    // ExecutionCallback
    @Override
    public void onFailure(Exception exception) {
        int i = LocationUtil.NONE;
        Activity activity = (Activity) this.source;
        LocationManager locationManager = (LocationManager) this.target;
        // Used only as the BluetoothEnabler whose launcherRegistry receives the chosen launcher
        // under the fixed key LOCATION_ENABLE_REQUEST.
        LocationRequest2 locationRequest = (LocationRequest2) this.callback;
        // The exception must be a ResolvableException; any other type throws ClassCastException
        // here.
        int i2 = ((ResolvableException) exception).status.statusCode;
        Refreshable locationSettingsLauncher;
        // Status 6 gets a TaggedCallback, 8502 a LocationSettingsLauncher, and every other code a
        // TaskDispatcher.
        if (i2 == 6) {
            locationManager.isProviderEnabled("gps");
            locationSettingsLauncher = new TaggedCallback(exception, activity, 16);
        } else {
            locationManager.isProviderEnabled("gps");
            locationSettingsLauncher = i2 == 8502
                    ? new LocationSettingsLauncher(activity)
                    : new TaskDispatcher(exception, activity, 10);
        }
        ((BluetoothEnabler) locationRequest).launcherRegistry.register(
                "LOCATION_ENABLE_REQUEST",
                locationSettingsLauncher);
    }
}
