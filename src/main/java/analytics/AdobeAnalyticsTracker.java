/*
 * Sends app analytics through the Adobe mobile core bridge. configure dispatches a configuration
 * event naming an asset file, queues registration of the configuration extension ahead of the
 * analytics, identity and lifecycle extensions, then applies the stored consent and requests the
 * Experience Cloud ID. trackState, trackAction and trackError read the consent flag from
 * preferences on every call. When opted in they send at once with context from buildContextData;
 * otherwise events tied to a listed screen name go into three pending lists. An opted-in
 * trackState that finds stored page views replays them, then the current state, then stored
 * actions and errors, clearing each list.
 */
package analytics;

import android.app.Application;

import serialization.JsonSerializer;

import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension;
import com.adobe.marketing.mobile.identity.IdentityExtension;
import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension;
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension;
import com.philips.dreammapper.main.DreamMapperApplication;

import app.util.MessageUtils;

import imaging.ImageAnalyzer;

import mobile.CoreBridge;
import mobile.Event;
import mobile.ExtensionCallback;
import mobile.IdentityCallbacks;
import mobile.PrivacyStatus;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import app.core.CallbackWrapper;

import app.text.matching.StringPrefixCheck;
import app.text.matching.StringTruncator;

import kotlin.collections.CollectionsKt;

import api.error.ErrorCodeMapping;

import kotlin.Pair;

import app.analysis.ScheduleRunnable;

import app.preferences.AppPreferences;

import eventhub.EventHub;

import logging.Logger;

import registration.ExtensionRunnable;

/**
 * Adobe Experience Cloud analytics implementation with privacy-aware data tracking
 * and pending event buffering for pre-consent state management.
 *
 */
public class AdobeAnalyticsTracker implements AnalyticsTracker {
    /**
     * Holds the consent flag under "adobe_privacy_status" and the user GUID under "user_guid";
     * both are read on each use rather than cached.
     */
    public final AppPreferences dataStore;
    /**
     * Each entry is a one-key map from page name to the context captured when it was stored;
     * trackState replays them in insertion order.
     */
    public ArrayList<HashMap<String, Map<String, String>>> pendingPageViews;
    /**
     * Same shape as pendingPageViews, keyed by the whitespace-stripped action name.
     */
    public ArrayList<HashMap<String, Map<String, String>>> pendingActions;
    /**
     * Same shape as pendingActions; replayed through trackAction, not as a separate event kind.
     */
    public ArrayList<HashMap<String, Map<String, String>>> pendingErrors;
    /**
     * Events are stored while not opted in only when their page is in this list; all others are
     * dropped.
     */
    public final ArrayList<String> screenNames;
    /**
     * Set by every trackState call, truncated to 100 chars, and sent as previousPageName by
     * actions, errors and notifications.
     */
    public String currentPageName;
    /**
     * The page last sent or stored; a new page view reports it as previousPageName.
     */
    public String lastPageName;
    /**
     * Starts empty and goes into every context as "mid"; fetchExperienceCloudId hands this tracker
     * to its response callback.
     */
    public String experienceCloudId;

    // ==================== AnalyticsTracker interface ====================

    @Override
    public void setApplication(Application app) {
        // Only passes the application on; no events are sent and no extensions are registered
        // here.
        CoreBridge.setApplication(app);
    }

    @Override
    public void configure(Application app) {
        // Set before the registration step below, which checks CoreBridge.applicationSet and only
        // logs an error when it is false.
        CoreBridge.setApplication(app);
        Logger.logLevel = 1;
        HashMap<String, Object> configData = new HashMap<>();
        // Points the configuration extension at a bundled asset file instead of remote
        // configuration data.
        configData.put("config.assetFile", "ADBMobileConfigProd.json");
        Event event = new Event(null);
        event.name = "Configure with FilePath";
        event.uniqueIdentifier = UUID.randomUUID().toString();
        event.type = "com.adobe.eventType.configuration";
        event.source = "com.adobe.eventSource.requestContent";
        event.responseId = null;
        event.parentId = null;
        event.mask = null;
        try {
            event.eventData = JsonSerializer.serialize(configData);
        } catch (Exception e) {
            Logger.warn("MobileCore", "EventBuilder", "Event data couldn't be serialized, empty data was set instead %s", e);
        }
        // An event lacking type or source is replaced by null; otherwise a zero timestamp is
        // stamped with the current time.
        if (event.type != null && event.source != null) {
            if (event.timestamp == 0L) {
                event.timestamp = System.currentTimeMillis();
            }
        } else {
            event = null;
        }
        CoreBridge.dispatchEvent(event);
        // The null check below drops any null entry from this list.
        List<Class> extensions = Intrinsics.listOf(new Class[]{AnalyticsExtension.class, IdentityExtension.class, LifecycleExtension.class});
        ImageAnalyzer completionCallback = ImageAnalyzer.INSTANCE;
        if (!CoreBridge.applicationSet.get()) {
            Logger.error("MobileCore", "MobileCore", "Failed to registerExtensions - setApplication not called");
        } else {
            // The configuration extension is always registered first.
            ArrayList<Class> allExtensions = new ArrayList<>();
            // Registration order follows this list.
            allExtensions.add(ConfigurationExtension.class);
            for (Class extension : extensions) {
                if (extension != null) {
                    allExtensions.add(extension);
                }
            }
            // One counter, list and completion callback are shared by every registration callback,
            // so they all see the same count.
            AtomicInteger registeredCount = new AtomicInteger(0);
            for (Class extension : allExtensions) {
                EventHub eventHub = EventHub.instance;
                ExtensionCallback callback = new ExtensionCallback(registeredCount, allExtensions, completionCallback);
                // Each registration runs as its own task on the event hub executor, so configure
                // returns before registration finishes.
                eventHub.getExecutor().submit(new ExtensionRunnable(extension, eventHub, callback, 4));
            }
        }
        // Re-applies the stored consent on every configure; with no stored value this opts out.
        setPrivacyStatus(isPrivacyOptedIn());
        fetchExperienceCloudId();
    }

    @Override
    public void setPrivacyStatus(boolean optedIn) {
        // Changes only the SDK status; the preference read by isPrivacyOptedIn is not written, so
        // buffering decisions are unaffected.
        CoreBridge.setPrivacyStatus(optedIn ? PrivacyStatus.OPT_IN : PrivacyStatus.OPT_OUT);
    }

    /**
     * Tracks an action, or buffers it while the user has not opted in and the current
     * page is one of the predefined screen names. Whitespace is removed from the action
     * name and the result is truncated to 255 chars.
     */
    @Override
    public void trackAction(String actionName, Map<String, String> context) {
        // Example: "Tap Save Button" becomes "TapSaveButton"; the unstripped name is still used
        // for specialEvents.
        String replaced = Pattern.compile("\\s+").matcher(actionName).replaceAll("");
        // Empty or blank names are ignored in both the opted-in and buffering paths.
        if (actionName.length() > 0 && !StringPrefixCheck.isBlank(actionName)) {
            if (isPrivacyOptedIn()) {
                Map<String, String> contextData = buildContextData();
                if (context != null) {
                    // Caller keys can replace base keys, but previousPageName and specialEvents
                    // are written afterwards and win.
                    contextData.putAll(context);
                }
                contextData.put("previousPageName", currentPageName);
                contextData.put("specialEvents", actionName);
                // A 300-char stripped name is cut to its first 255 chars.
                if (replaced.length() > 255) {
                    replaced = StringTruncator.take(replaced, 255);
                }
                CoreBridge.trackAction(replaced, contextData);
                return;
            }
            // Not opted in and not on a listed screen: the action is lost.
            if (CollectionsKt.contains(screenNames, currentPageName)) {
                HashMap hashMap = new HashMap();
                // Context is built now, so its timestamps and previousPageName reflect the moment
                // of buffering, not of sending.
                hashMap.put(replaced, buildEventData(actionName, context));
                pendingActions.add(hashMap);
            }
        }
    }

    @Override
    public void trackState(String state) {
        // Updated even when the view is neither sent nor stored.
        currentPageName = state.length() > 100 ? StringTruncator.take(state, 100) : state;
        if (isPrivacyOptedIn()) {
            Map<String, String> contextData = buildContextData();
            // Built before replay, so the current view reports the lastPageName from before the
            // stored views were sent.
            contextData.put("previousPageName", lastPageName);
            if (!pendingPageViews.isEmpty()) {
                if (!pendingPageViews.isEmpty()) {
                    // Each stored view is sent with its own saved context and advances
                    // lastPageName.
                    for (HashMap<String, Map<String, String>> hashMap : pendingPageViews) {
                        for (Map.Entry<String, Map<String, String>> entry : hashMap.entrySet()) {
                            String key = entry.getKey();
                            Map<String, String> value = entry.getValue();
                            if (key != null) {
                                if (key.length() > 100) {
                                    key = StringTruncator.take(key, 100);
                                }
                                CoreBridge.trackState(key, value);
                                lastPageName = key.length() > 100 ? StringTruncator.take(key, 100) : key;
                            }
                        }
                    }
                    pendingPageViews.clear();
                }
                // The current view is sent after all stored views, keeping page order.
                CoreBridge.trackState(state.length() > 100 ? StringTruncator.take(state, 100) : state, contextData);
                lastPageName = state.length() > 100 ? StringTruncator.take(state, 100) : state;
                // Stored actions and errors are flushed only inside this branch, that is, only
                // when stored page views existed.
                if (!pendingActions.isEmpty()) {
                    for (HashMap<String, Map<String, String>> hashMap2 : pendingActions) {
                        for (Map.Entry<String, Map<String, String>> entry2 : hashMap2.entrySet()) {
                            String key2 = entry2.getKey();
                            Map<String, String> value2 = entry2.getValue();
                            if (key2 != null) {
                                if (key2.length() > 255) {
                                    key2 = StringTruncator.take(key2, 255);
                                }
                                CoreBridge.trackAction(key2, value2);
                            }
                        }
                    }
                    pendingActions.clear();
                }
                // Errors go last, after all stored actions.
                if (!pendingErrors.isEmpty()) {
                    for (HashMap<String, Map<String, String>> hashMap3 : pendingErrors) {
                        for (Map.Entry<String, Map<String, String>> entry3 : hashMap3.entrySet()) {
                            String key3 = entry3.getKey();
                            Map<String, String> value3 = entry3.getValue();
                            if (key3 != null) {
                                if (key3.length() > 255) {
                                    key3 = StringTruncator.take(key3, 255);
                                }
                                CoreBridge.trackAction(key3, value3);
                            }
                        }
                    }
                    pendingErrors.clear();
                    return;
                }
                return;
            }
            // With no stored page views, any stored actions and errors stay queued.
            CoreBridge.trackState(state.length() > 100 ? StringTruncator.take(state, 100) : state, contextData);
            lastPageName = state.length() > 100 ? StringTruncator.take(state, 100) : state;
            return;
        }
        // The untruncated state is matched against the list.
        if (screenNames.contains(state)) {
            HashMap hashMap4 = new HashMap();
            Map<String, String> buildContextData = buildContextData();
            buildContextData.put("previousPageName", lastPageName);
            hashMap4.put(state, buildContextData);
            // Advanced even though nothing is sent, so stored views chain previousPageName in
            // screen order.
            lastPageName = state.length() > 100 ? StringTruncator.take(state, 100) : state;
            pendingPageViews.add(hashMap4);
        }
    }

    @Override
    public void trackError(String actionName, int errorCode, String errorMessage, String errorCategory) {
        String replaced = Pattern.compile("\\s+").matcher(actionName).replaceAll("");
        // Empty or blank names are ignored before any consent check.
        if (actionName.length() <= 0 || StringPrefixCheck.isBlank(actionName)) {
            return;
        }
        if (isPrivacyOptedIn()) {
            Map<String, String> buildContextData = buildContextData();
            buildContextData.put("previousPageName", currentPageName);
            buildContextData.put("specialEvents", actionName);
            buildContextData.put("errorCode", String.valueOf(errorCode));
            // MessageUtils derives category and message text from errorCode together with the
            // given strings.
            buildContextData.put("errorCategory", MessageUtils.lookupText(errorCode, errorCategory));
            buildContextData.put("errorMessage", MessageUtils.resolveResourceString(errorCode, errorMessage));
            CoreBridge.trackAction(MessageUtils.truncate(replaced), buildContextData);
            return;
        }
        if (CollectionsKt.contains(screenNames, currentPageName)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("errorCode", String.valueOf(errorCode));
            // An empty category is replaced by the second element of the ErrorCodeMapping entry,
            // or null if the code has no entry.
            if (errorCategory.length() == 0) {
                Pair<Integer, String> errorDetails = ErrorCodeMapping.errorCodes.get(errorCode);
                if (errorDetails != null) {
                    errorCategory = errorDetails.second;
                } else {
                    errorCategory = null;
                }
            }
            hashMap.put("errorCategory", errorCategory);
            // A missing message is loaded from the string resource id in the entry's first
            // element, or set to null for an unknown code.
            if (errorMessage == null || errorMessage.length() == 0) {
                Pair<Integer, String> errorDetails = ErrorCodeMapping.errorCodes.get(errorCode);
                if (errorDetails != null) {
                    int messageResId = errorDetails.first.intValue();
                    errorMessage = DreamMapperApplication.getContext().getString(messageResId);
                } else {
                    errorMessage = null;
                }
            }
            hashMap.put("errorMessage", errorMessage);
            HashMap hashMap2 = new HashMap();
            // buildEventData lays these error fields over the base context and adds
            // previousPageName and specialEvents.
            hashMap2.put(replaced, buildEventData(actionName, hashMap));
            pendingErrors.add(hashMap2);
        }
    }

    @Override
    public void trackPause() {
        // Sent regardless of consent; the status passed to the SDK governs it.
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("action", "pause");
        Event event = new Event(null);
        event.name = "LifecyclePause";
        event.uniqueIdentifier = UUID.randomUUID().toString();
        event.type = "com.adobe.eventType.generic.lifecycle";
        event.source = "com.adobe.eventSource.requestContent";
        event.responseId = null;
        event.parentId = null;
        event.mask = null;
        try {
            event.eventData = JsonSerializer.serialize(eventData);
        } catch (Exception e) {
            Logger.warn("MobileCore", "EventBuilder", "Event data couldn't be serialized, empty data was set instead %s", e);
        }
        if (event.type != null && event.source != null) {
            if (event.timestamp == 0L) {
                event.timestamp = System.currentTimeMillis();
            }
        } else {
            event = null;
        }
        CoreBridge.dispatchEvent(event);
    }

    @Override
    public void trackResume(Map<String, String> map) {
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("action", "start");
        // Stays null unless the event passes the type and source check below.
        Event resumeEvent = null;
        // The caller's context data is passed under this key.
        eventData.put("additionalcontextdata", map);
        Event event = new Event(null);
        event.name = "LifecycleResume";
        event.uniqueIdentifier = UUID.randomUUID().toString();
        event.type = "com.adobe.eventType.generic.lifecycle";
        event.source = "com.adobe.eventSource.requestContent";
        event.responseId = null;
        event.parentId = null;
        event.mask = null;
        try {
            event.eventData = JsonSerializer.serialize(eventData);
        } catch (Exception e) {
            Logger.warn("MobileCore", "EventBuilder", "Event data couldn't be serialized, empty data was set instead %s", e);
        }
        if (event.type != null && event.source != null) {
            if (event.timestamp == 0L) {
                event.timestamp = System.currentTimeMillis();
            }
            resumeEvent = event;
        }
        // Same dispatch rule as trackPause: a missing type or source sends null.
        CoreBridge.dispatchEvent(resumeEvent);
    }

    @Override
    public void trackNotification(String actionName, String message, String response, String type) {
        // When not opted in, notifications are neither sent nor stored.
        if (isPrivacyOptedIn()) {
            Map<String, String> buildContextData = buildContextData();
            // Empty values are left out; only message is null-checked.
            if (message != null && message.length() > 0) {
                buildContextData.put("notificationMessage", message);
            }
            if (response.length() > 0) {
                buildContextData.put("notificationResponse", response);
            }
            if (type.length() > 0) {
                buildContextData.put("notificationType", type);
            }
            buildContextData.put("previousPageName", currentPageName);
            // actionName is sent as given, with no whitespace stripping or truncation.
            CoreBridge.trackAction(actionName, buildContextData);
        }
    }

    // ==================== Helpers ====================

    /** Builds base context data with language, app and bundle ID, timestamps, ECID and user GUID. */
    public final Map<String, String> buildContextData() {
        HashMap<String, String> hashMap = new HashMap<>();
        String language = Locale.getDefault().getLanguage();
        // Underscores in the language code become hyphens.
        hashMap.put("language", StringPrefixCheck.replace(language, "_", "-", false, 4));
        Calendar calendar = Calendar.getInstance();
        // Local time with millisecond precision and a numeric zone offset, formatted with English
        // symbols.
        hashMap.put("localTimeStamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", Locale.ENGLISH).format(calendar.getTime()));
        hashMap.put("appsId", "DreamMapper3.0.3.312");
        hashMap.put("bundleId", "PRODUCTION");
        hashMap.put("UTCTimestamp", OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS Z")));
        // Each context build queues a new identity request; "mid" takes whatever value is stored
        // now, since the request is not awaited.
        fetchExperienceCloudId();
        hashMap.put("mid", experienceCloudId);
        // "guid" is present only for a non-empty stored GUID.
        if (dataStore.getString("user_guid", "").length() > 0) {
            hashMap.put("guid", dataStore.getString("user_guid", ""));
        }
        return hashMap;
    }

    /**
     * Used for buffered actions and errors, and fills keys the same way as the opted-in
     * trackAction path.
     */
    public final Map<String, String> buildEventData(String str, Map<String, String> map) {
        Map<String, String> buildContextData = buildContextData();
        if (map != null) {
            buildContextData.putAll(map);
        }
        buildContextData.put("previousPageName", currentPageName);
        buildContextData.put("specialEvents", str);
        return buildContextData;
    }

    public final boolean isPrivacyOptedIn() {
        // No stored value counts as not opted in.
        return dataStore.getBoolean("adobe_privacy_status", false);
    }

    /** Requests the device's Experience Cloud ID from the Identity extension. */
    public final void fetchExperienceCloudId() {
        CallbackWrapper idCallback = new CallbackWrapper(this, 28);
        Logger.debug("Identity", "Identity", "getExperienceCloudId : Processing the request to get ECID.");
        CallbackWrapper wrappedCallback = new CallbackWrapper(idCallback, 20);
        Event event = new Event(null);
        event.name = "IdentityRequestIdentity";
        event.uniqueIdentifier = UUID.randomUUID().toString();
        event.type = "com.adobe.eventType.identity";
        event.source = "com.adobe.eventSource.requestIdentity";
        event.responseId = null;
        event.parentId = null;
        event.mask = null;
        if (event.timestamp == 0L) {
            event.timestamp = System.currentTimeMillis();
        }
        // Both the plain and the wrapped callback go to the response handler.
        IdentityCallbacks responseCallbacks = new IdentityCallbacks(idCallback, wrappedCallback);
        EventHub eventHub = EventHub.instance;
        // The response callback is given up after 500 ms.
        eventHub.getExecutor().submit(new ScheduleRunnable(event, eventHub, 500L, responseCallbacks, 2));
        // Dispatched after the response handler task was submitted to the executor above.
        EventHub.instance.dispatch(event);
        Logger.debug("Identity", "Identity",
                "createIdentityRequestWithOneTimeCallbackWithCallbackParam : Identity request event has been added to the event hub : %s",
                event);
    }

    /** Constructs with pre-consent event buffers and valid page names list. */
    public AdobeAnalyticsTracker(AppPreferences dataStore) {
        // The pending lists start empty; nothing is buffered until a tracking call runs.
        this.dataStore = dataStore;
        // Empty until an identity response supplies an ID, so early contexts carry an empty "mid".
        this.experienceCloudId = "";
        this.pendingPageViews = new ArrayList<>();
        this.pendingActions = new ArrayList<>();
        this.pendingErrors = new ArrayList<>();
        // The list is filled only here.
        this.screenNames = new ArrayList<>();
        // Screens whose events are buffered until the user opts in to analytics.
        this.screenNames.add("Splash Screen");
        this.screenNames.add("Login Screen");
        this.screenNames.add("RG: Country Selection Screen");
        this.screenNames.add("Forgot Username Password Screen");
        this.screenNames.add("Forgot Username Screen");
        this.screenNames.add("Forgot Password Screen");
        this.screenNames.add("Forgot Password Passcode Screen");
        this.screenNames.add("Create Account Screen");
        this.screenNames.add("Create Password Screen");
        this.screenNames.add("RG: Consents Screen");
    }
}
