/*
 * Listens for events for an identity extension and does one of two jobs, chosen by the kind fixed
 * at construction. Kind 0 hands each event straight to the extension's t method. Any other kind
 * looks for a non-empty "aid" string in the event data. The first time one is seen, it records a
 * flag in the extension's preference storage and dispatches a one-off identity request event that
 * carries the value under "AVID".
 */
package app.identity;

import com.adobe.marketing.mobile.identity.IdentityExtension;

import app.condition.Template;
import app.event.Event;
import app.network.PreferencesStorage;
import app.network.StorageService;
import app.util.JsonSerializer;
import app.util.JsonUtils;
import app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

public final class AidSyncListener implements app.event.EventListener {

    /**
     * Chooses the branch in handleEvent: 0 forwards the event, and every other value runs the sync
     * path.
     */
    public final int kind;

    public final IdentityExtension extension;

    public AidSyncListener(IdentityExtension identityExtension, int i) {
        this.kind = i;
        this.extension = identityExtension;
    }

    @Override // app.event.EventListener
    public final void handleEvent(Event event) throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0:
                this.extension.t(event);
                return;
            default:
                IdentityExtension identityExtension = this.extension;
                Objects.requireNonNull(identityExtension);
                Map<String, Object> map = event.data;
                if (map == null) {
                    return;
                }
                Event syncEvent = null;
                // A missing key yields null, and a null or empty value ends the handler here, so
                // no flag is written for it.
                String aid = JsonUtils.optString(map, "aid", null);
                if (StringUtils.isNullOrEmpty(aid)) {
                    return;
                }
                StorageService storage = identityExtension.d_4;
                // Only the presence of the key is tested, not its stored value, so once it exists
                // the sync never runs again; a null storage skips the sync entirely.
                if (storage != null && !((PreferencesStorage) storage).preferences.contains("ADOBEMOBILE_AID_SYNCED")) {
                    PreferencesStorage preferencesStorage = (PreferencesStorage) identityExtension.d_4;
                    // The flag is committed before the event is built and dispatched, so nothing
                    // later on this path can undo it, including a serialization failure.
                    preferencesStorage.editor.putBoolean("ADOBEMOBILE_AID_SYNCED", true);
                    preferencesStorage.commit();
                    HashMap hashMap = new HashMap();
                    hashMap.put("AVID", aid);
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("visitoridentifiers", hashMap);
                    hashMap2.put("authenticationstate", 0);
                    hashMap2.put("forcesync", Boolean.FALSE);
                    hashMap2.put("issyncevent", Boolean.TRUE);
                    Event newEvent = new Event(null);
                    newEvent.name = "AVID Sync";
                    newEvent.uniqueId = UUID.randomUUID().toString();
                    newEvent.type = "com.adobe.eventType.identity";
                    newEvent.source = "com.adobe.eventSource.requestIdentity";
                    newEvent.responseId = null;
                    newEvent.parentId = null;
                    newEvent.mask = null;
                    try {
                        newEvent.data = JsonSerializer.serialize(hashMap2);
                    } catch (Exception exception) {
                        Template.logError("MobileCore", "EventBuilder",
                                "Event data couldn't be serialized, empty data was set instead %s", exception);
                    }
                    // Only an event with a type and a source is dispatched.
                    if (newEvent.type != null && newEvent.source != null) {
                        if (newEvent.timestamp == 0L) {
                            newEvent.timestamp = System.currentTimeMillis();
                        }
                        syncEvent = newEvent;
                    }
                    // Type and source were both assigned string literals just above, so whenever
                    // this line is reached syncEvent is the new event.
                    identityExtension.a.c(syncEvent);
                    return;
                }
                return;
        }
    }
}
