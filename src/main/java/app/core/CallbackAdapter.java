/*
 * Collects many unrelated callback interfaces into one adapter object. Each call casts the single
 * target, fixed at construction, to the type that method expects, and where one method serves
 * several roles the kind number picks the branch. The event handler j does one of three things:
 * builds a JSON summary of identifiers from other modules' shared states and answers with a new
 * event, applies a privacy status, or forwards profile key removals. f either handles an enqueue
 * result or counts down a latch, and c hands over a completer and returns a label. The remaining
 * methods each forward one call, so a caller must pair each interface with a target of matching
 * type, or the cast throws ClassCastException.
 */
package app.core;

import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Log;
import android.view.ViewConfiguration;

import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension;
import com.adobe.marketing.mobile.signal.internal.SignalExtension;
import com.adobe.marketing.mobile.userprofile.UserProfileExtension;
import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackAdapter implements t.c_2, u1.b_2.c_2, c1.h_2, o2.e_2, s3.l_2.b_2, s3.l_2.a_2, i7.a_2, i7.j_2, ha.b_2.a_2, ga.m_2.d_2, ga.m_2.b_2, q2.b_2, ve.a_2.a_3, pb.a_2, ue.a_2.a_3, androidx.activity.result.b_2, pb.f_2 {
    /**
     * Read only by j, f and c; the other methods ignore it. A value with no matching case takes
     * the default branch, so in j any kind other than 10 or 12 treats the target as a
     * UserProfileExtension.
     */
    public final int kind;
    /**
     * Every method casts this one object to its own expected type; nothing checks it beforehand.
     */
    public final Object target;

    /**
     * Branches on kind: 10 answers a configuration request with an identity summary event, 12
     * updates the signal extension's privacy status, and any other value processes a user profile
     * key removal request.
     */
    @Override
    public void j(i7.d_2 event) throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 10: {
                ConfigurationExtension configurationExtension = (ConfigurationExtension) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationExtension, "this$0");
                // Receives only the config.allIdentifiers entry once the identifier JSON is built.
                Map<String, Object> eventData = new LinkedHashMap<>();
                m7.g_2 helper = m7.g_2.a;
                i7.i_2 api = configurationExtension.a;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "api");
                // Gathers entries module by module: analytics, then audience, then identity, then
                // target. Each module fills its own list, which is then appended, so that order is
                // kept in the output.
                ArrayList identifiers = new ArrayList<>();
                i7.q_2 analyticsState = m7.g_2.a("com.adobe.module.analytics", event, api);
                ArrayList analyticsIds = new ArrayList<>();
                // Analytics values are read only when m7.g_2.b returns true for the state; a null
                // or empty aid or vid is skipped, so the list may stay empty.
                boolean analyticsStateValid = m7.g_2.b(analyticsState);
                List visitorIdMaps = null;
                if (analyticsStateValid) {
                    // When the state is null, null data is passed instead, with null as the last
                    // argument.
                    String aid = c8.c_2.j(analyticsState != null ? analyticsState.b : null, "aid", null);
                    if (aid != null && aid.length() > 0) {
                        androidx.appcompat.widget.y0_2.c("AVID", aid, "integrationCode", analyticsIds);
                    }
                    String vid = c8.c_2.j(analyticsState != null ? analyticsState.b : null, "vid", null);
                    if (vid != null && vid.length() > 0) {
                        androidx.appcompat.widget.y0_2.c("vid", vid, "analytics", analyticsIds);
                    }
                }
                identifiers.addAll(analyticsIds);
                i7.q_2 audienceState = m7.g_2.a("com.adobe.module.audience", event, api);
                ArrayList audienceIds = new ArrayList<>();
                if (m7.g_2.b(audienceState)) {
                    String dpuuid = c8.c_2.j(audienceState != null ? audienceState.b : null, "dpuuid", null);
                    if (dpuuid != null && dpuuid.length() > 0) {
                        // Only a non-empty dpuuid adds an entry. Through the mapping further down,
                        // dpid becomes its namespace, dpuuid its value and namespaceId its type,
                        // so dpid "D" with dpuuid "U" yields namespace D, value U, type
                        // namespaceId.
                        String dpid = c8.c_2.j(audienceState != null ? audienceState.b : null, "dpid", "");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dpid, "dpid");
                        audienceIds.add(new m7.g_2.a_2(dpid, dpuuid, "namespaceId"));
                    }
                    String uuid = c8.c_2.j(audienceState != null ? audienceState.b : null, "uuid", null);
                    if (uuid != null && uuid.length() > 0) {
                        androidx.appcompat.widget.y0_2.c("0", uuid, "namespaceId", audienceIds);
                    }
                }
                identifiers.addAll(audienceIds);
                ArrayList identityIds = new ArrayList<>();
                i7.q_2 identityState = m7.g_2.a("com.adobe.module.identity", event, api);
                // Unlike the other modules, the identity state is never passed to m7.g_2.b, and
                // mid is added whenever it is non-null, even when empty.
                String mid = c8.c_2.j(identityState != null ? identityState.b : null, "mid", null);
                if (mid != null) {
                    androidx.appcompat.widget.y0_2.c("4", mid, "namespaceId", identityIds);
                }
                Map identityData = identityState != null ? identityState.b : null;
                List emptyList = kotlin.collections.CollectionsKt.emptyList();
                // A c8.c_2.d_2 thrown here is swallowed, leaving visitorIdMaps at its initial null
                // so the empty list is used below.
                try {
                    visitorIdMaps = c8.c_2.c(Map.class, identityData, "visitoridslist");
                } catch (c8.d_2 ignored) {
                }
                List visitorIdList = visitorIdMaps != null ? visitorIdMaps : emptyList;
                ArrayList visitorIds = new ArrayList<>();
                // Null maps are skipped. Each field goes through String.valueOf, so a missing key
                // yields the text "null", while a STATE that is not an integer makes
                // Integer.parseInt throw NumberFormatException out of j.
                for (Map idMap : (List<Map>) visitorIdList) {
                    if (idMap != null) {
                        String id = String.valueOf(idMap.get("ID"));
                        String idOrigin = String.valueOf(idMap.get("ID_ORIGIN"));
                        String idType = String.valueOf(idMap.get("ID_TYPE"));
                        int state = bq.c_2.a(Integer.parseInt(String.valueOf(idMap.get("STATE"))));
                        visitorIds.add(new i7.r_2(idOrigin, idType, id, state));
                    }
                }
                // Only visitor ids whose b field is non-empty become entries, with field d as
                // namespace, b as value and integrationCode as type.
                for (i7.r_2 visitorId : (ArrayList<i7.r_2>) visitorIds) {
                    String visitorIdValue = visitorId.b;
                    if (visitorIdValue != null && visitorIdValue.length() != 0) {
                        String idType = visitorId.d;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(idType, "visitorID.idType");
                        String id = visitorId.b;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "visitorID.id");
                        identityIds.add(new m7.g_2.a_2(idType, id, "integrationCode"));
                    }
                }
                // A non-empty pushidentifier adds one more identity entry after the visitor ids.
                String pushIdentifier = c8.c_2.j(identityState != null ? identityState.b : null, "pushidentifier", null);
                if (pushIdentifier != null && pushIdentifier.length() > 0) {
                    androidx.appcompat.widget.y0_2.c("20919", pushIdentifier, "integrationCode", identityIds);
                }
                identifiers.addAll(identityIds);
                ArrayList targetIds = new ArrayList<>();
                i7.q_2 targetState = m7.g_2.a("com.adobe.module.target", event, api);
                if (m7.g_2.b(targetState)) {
                    String tntId = c8.c_2.j(targetState != null ? targetState.b : null, "tntid", null);
                    if (tntId != null && tntId.length() > 0) {
                        androidx.appcompat.widget.y0_2.c("tntid", tntId, "target", targetIds);
                    }
                    String thirdPartyId = c8.c_2.j(targetState != null ? targetState.b : null, "thirdpartyid", null);
                    if (thirdPartyId != null && thirdPartyId.length() > 0) {
                        androidx.appcompat.widget.y0_2.c("3rdpartyid", thirdPartyId, "target", targetIds);
                    }
                }
                identifiers.addAll(targetIds);
                // For a collection this returns its size, so userIds is presized to one slot per
                // identifier.
                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(identifiers, 10);
                ArrayList userIds = new ArrayList<>(capacity);
                // Turns each entry into a three-key map: field a as namespace, b as value, c as
                // type.
                for (m7.g_2.a_2 identifier : (ArrayList<m7.g_2.a_2>) identifiers) {
                    kotlin.Pair[] pairs = new kotlin.Pair[3];
                    pairs[0] = new kotlin.Pair<>("namespace", identifier.a);
                    pairs[1] = new kotlin.Pair<>("value", identifier.b);
                    pairs[2] = new kotlin.Pair<>("type", identifier.c);
                    userIds.add(kotlin.collections.MapsKt.mapOf(pairs));
                }
                ArrayList companyContexts = new ArrayList<>();
                i7.q_2 configurationState = m7.g_2.a("com.adobe.module.configuration", event, api);
                String orgId;
                // orgId ends up null unless m7.g_2.b returns true for the configuration state and
                // experienceCloud.org yields a non-empty string. The assignment inside the
                // condition relies on short-circuit evaluation, so orgId is only tested after it
                // is set.
                if (!m7.g_2.b(configurationState)
                        || (orgId = c8.c_2.j(configurationState != null ? configurationState.b : null, "experienceCloud.org", null)) == null
                        || orgId.length() == 0) {
                    orgId = null;
                }
                if (orgId != null) {
                    companyContexts.add(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("namespace", "imsOrgID"), new kotlin.Pair<>("value", orgId)));
                }
                // Empty sections are left out, so with no org and no identifiers the JSON text is
                // {}. The users entry holds the result of Intrinsics.v applied to a map with the
                // single key userIDs.
                Map identitiesMap = new LinkedHashMap<>();
                if (!companyContexts.isEmpty()) {
                    identitiesMap.put("companyContexts", companyContexts);
                }
                if (!userIds.isEmpty()) {
                    identitiesMap.put("users", kotlin.jvm.internal.Intrinsics.v(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("userIDs", userIds))));
                }
                String identitiesJson;
                try {
                    // JSONObject(Map) declares no checked exception; this keeps the catch below legal.
                    if (false) {
                        throw (JSONException) null;
                    }
                    identitiesJson = new JSONObject(identitiesMap).toString();
                } catch (JSONException e) {
                    identitiesJson = new JSONObject().toString();
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(identitiesJson, "try {\n            JSONOb…ct().toString()\n        }");
                eventData.put("config.allIdentifiers", identitiesJson);
                // The new event is linked to the triggering event through b and then passed to c
                // on the same api object that supplied the shared states.
                i7.d_2.b_2 eventBuilder = new i7.d_2.b_2("Configuration Response Identity", "com.adobe.eventType.configuration", "com.adobe.eventSource.responseIdentity", null);
                eventBuilder.c(eventData);
                eventBuilder.b(event);
                i7.d_2 responseEvent = eventBuilder.a();
                configurationExtension.a.c(responseEvent);
                return;
            }

            case 12: {
                SignalExtension signalExtension = (SignalExtension) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signalExtension, "this$0");
                i7.n_2 privacyStatus;
                // Any exception while reading or converting global.privacy yields UNKNOWN, so
                // signalExtension.b.d still receives a status.
                try {
                    privacyStatus = i7.n_2.a(c8.c_2.b(event.e, "global.privacy"));
                } catch (Exception e) {
                    privacyStatus = i7.n_2.UNKNOWN;
                }
                signalExtension.b.d(privacyStatus);
                if (privacyStatus == i7.n_2.OPT_OUT) {
                    v7.r_2.a("Signal", "SignalExtension", "Device has opted-out of tracking. Clearing the Signal queue.");
                }
                return;
            }

            default: {
                UserProfileExtension userProfileExtension = (UserProfileExtension) this.target;
                String logTag = "UserProfile";
                // Without the field b nothing can be removed, so the event is dropped after
                // logging.
                if (userProfileExtension.b == null) {
                    v7.r_2.a(logTag, "UserProfileExtension", "Unable to work with Persisted profile data.");
                    return;
                }
                Map<String, Object> eventData = event.e;
                // Null or empty data skips to the final log, and data without
                // userprofileremovekeys is ignored. An empty key list returns silently, while one
                // or more keys go to h together with the event.
                if (eventData != null && !eventData.isEmpty()) {
                    String removeKeysKey = "userprofileremovekeys";
                    if (!eventData.containsKey(removeKeysKey)) {
                        String ignoreMessage = "No remove request key in eventData. Ignoring event";
                        v7.r_2.a(logTag, "UserProfileExtension", ignoreMessage);
                        return;
                    }
                    try {
                        List removeKeys = c8.c_2.c(String.class, event.e, removeKeysKey);
                        if (removeKeys.size() > 0) {
                            userProfileExtension.h(removeKeys, event);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        String errorMessage = "Could not extract the profile request data from the Event - (%s)";
                        v7.r_2.b(logTag, "UserProfileExtension", errorMessage, e);
                        return;
                    }
                }
                String nullDataMessage = "Unexpected Null Value (event data), discarding the user profile request reset event.";
                v7.r_2.a(logTag, "UserProfileExtension", nullDataMessage);
                return;
            }
        }
    }

    /**
     * Arguments arrive as target then kind, the reverse of the field order.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts the target to p3.j_2 and passes it to the listener's U.
     */
    @Override
    public void invoke(Object listener) {
        final p3.j_2 state = (p3.j_2) this.target;
        ((p3.b0_2.d_2) listener).U(state);
    }

    /**
     * Passes the target's field f and the flags wrapped in p3.b0_2.c_2 to the listener's s0.
     */
    @Override
    public void d(Object listener, p3.n_2 flags) {
        final w3.c0_2 owner = (w3.c0_2) this.target;
        ((p3.b0_2.d_2) listener).s0(owner.f, new p3.b0_2.c_2(flags));
    }

    /**
     * For kind 19, returns true when task.p() is true: the report id is logged and its file
     * deleted, and a failed delete is only logged, so the result stays true. Otherwise the task's
     * exception from k() goes into a warning and the result is false. Any other kind counts the
     * latch down, releasing its waiters once the count reaches zero, and returns null.
     */
    @Override
    public Object f(pb.i_2 task) {
        switch (this.kind) {
            case 19: {
                final de.n0 reportCoordinator = (de.n0) this.target;
                Objects.requireNonNull(reportCoordinator);
                boolean enqueued;
                if (task.p()) {
                    final ae.d_2 logger = ae.d_2.a;
                    final de.d0_2 report = (de.d0_2) task.l();
                    final StringBuilder sb = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
                    sb.append(report.c());
                    logger.f(sb.toString());
                    final File file = report.b();
                    if (file.delete()) {
                        final StringBuilder sb2 = new StringBuilder("Deleted report file: ");
                        sb2.append(file.getPath());
                        logger.f(sb2.toString());
                    } else {
                        final StringBuilder sb3 = new StringBuilder("Crashlytics could not delete report file: ");
                        sb3.append(file.getPath());
                        logger.m(sb3.toString());
                    }
                    enqueued = true;
                } else {
                    android.util.Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.k());
                    enqueued = false;
                }
                return enqueued;
            }
            default: {
                CountDownLatch latch = (CountDownLatch) this.target;
                ExecutorService executor = de.q0_2.a;
                latch.countDown();
                return null;
            }
        }
    }

    /**
     * Registers a listener on the analytics connector under the origin clx, retrying under crash
     * when that returns null. Only a successful registration installs the new breadcrumb source
     * and blocking logger; otherwise a warning is logged and the target keeps its old fields.
     */
    @Override
    public void g(ve.b_2 provider) {
        final zd.a_2 deferredAnalytics = (zd.a_2) this.target;
        Objects.requireNonNull(deferredAnalytics);
        ae.d_2 logger = ae.d_2.a;
        logger.f("AnalyticsConnector now available.");
        vd.a_2 connector = (vd.a_2) provider.get();
        uf.b_2 analyticsLogger = new uf.b_2(connector);
        zd.b_2 originListener = new zd.b_2();
        vd.a_2.a_3 registration = connector.b("clx", originListener);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // Success only on this second attempt triggers the SDK update warning below.
            registration = connector.b("crash", originListener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        if (registration != null) {
            logger.f("Registered Firebase Analytics listener.");
            t.e_2 breadcrumbSource = new t.e_2(6, null);
            // Wraps the analytics logger, passing 500 and TimeUnit.MILLISECONDS.
            be.b_2 blockingLogger = new be.b_2(analyticsLogger, 500, TimeUnit.MILLISECONDS);
            // Each handler already in deferredAnalytics.d is passed to breadcrumbSource.d. Both
            // the listener's and the target's fields are then set inside this block, so code that
            // also synchronizes on the target sees either the old pair or the new one.
            synchronized (deferredAnalytics) {
                for (ce.a_2 handler : deferredAnalytics.d) {
                    breadcrumbSource.d(handler);
                }
                originListener.b = breadcrumbSource;
                originListener.a = blockingLogger;
                deferredAnalytics.c = breadcrumbSource;
                deferredAnalytics.b = blockingLogger;
            }
        } else {
            logger.m("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    /**
     * Hands the completer over according to kind and returns a fixed label string. Kind 2 passes
     * the future and completer to c0.f_2.g and embeds the future's text in the label, kind 3
     * stores the completer in field D, and any other kind sets it into the target's k.
     */
    @Override
    public Object c(u1.b_2.a_2 completer) {
        switch (this.kind) {
            case 2: {
                dd.b_2 future = (dd.b_2) this.target;
                c0.f_2.g(false, future, c0.f_2.a, completer, androidx.navigation.fragment.NavHostFragment.c());
                return "nonCancellationPropagating[" + future + "]";
            }
            case 3:
                ((h0.v_2) this.target).D = completer;
                return "SurfaceOutputImpl close future complete";
            default:
                ((androidx.camera.view.f_2) this.target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    /**
     * Forwards the value unchanged to the stored Function1.
     */
    @Override
    public void a(Object value) {
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
        int ignored = BarcodeCameraScannerFragment.P;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * Groups cursor rows by the long in column 0. Each row adds a ga.m_2.c_2 built from columns 1
     * and 2 to that id's set, creating the set the first time the id appears, so rows sharing an
     * id land in one set. Keys are boxed Long values, and the result lives in the target map, not
     * the return value, which is null.
     */
    @Override
    public Object apply(Object value) {
        Map sessionsById = (Map) this.target;
        Cursor cursor = (Cursor) value;
        w9.c_2 ignored = ga.m_2.t;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) sessionsById.get(id);
            if (set == null) {
                set = new HashSet<>();
                sessionsById.put(id, set);
            }
            set.add(new ga.m_2.c_2(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    /**
     * Runs the stored task whatever Boolean arrives, including false or null.
     */
    @Override
    public void b(Object value) {
        kotlin.jvm.functions.Function0 task = (kotlin.jvm.functions.Function0) this.target;
        Boolean result = (Boolean) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "$task");
        task.invoke();
    }

    /**
     * Reports true to the owner's listener b only when the result field a equals -1, the value of
     * Activity.RESULT_OK. An unset listener throws the uninitialized-property exception instead.
     */
    @Override
    public void e(Object value) {
        gh.c_2 owner = (gh.c_2) this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.functions.Function1 listener = owner.b;
        if (listener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resultListener");
            throw null;
        }
        listener.invoke(result.a == -1);
    }

    /**
     * Piecewise: at or above the threshold e the result is (b*x + c) raised to a, plus f; below it
     * the result is the linear d*x + g. With a=2, b=1, c=0, f=0, e=0.5, d=2, g=0, x=0.8 gives 0.64
     * and x=0.25 gives 0.5. Math.pow returns NaN for a negative base with a non-integer exponent.
     */
    @Override
    public double k(double x) {
        c1.p_2 parameters = (c1.p_2) this.target;
        c1.o_2.a_2 companion = c1.o_2.p_3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "$function");
        double b = parameters.b;
        double c = parameters.c;
        double d = parameters.d;
        double e = parameters.e;
        double f = parameters.f;
        double g = parameters.g;
        double a = parameters.a;
        return x >= e ? Math.pow(b * x + c, a) + f : d * x + g;
    }

    @Override
    public Object execute() {
        return ((ga.c_2) this.target).g();
    }

    /**
     * Returns the target's scaled minimum fling velocity as a boxed Integer.
     */
    @Override
    public Object get() {
        return ((ViewConfiguration) this.target).getScaledMinimumFlingVelocity();
    }

    /**
     * Forwards the characteristic key to the target's a and returns its value.
     */
    @Override
    public Object h(CameraCharacteristics.Key key) {
        return ((q.s_2) this.target).a(key);
    }

    /**
     * Opens the target's writable database on each call.
     */
    @Override
    public Object l() {
        return ((ga.s_2) this.target).getWritableDatabase();
    }
}
