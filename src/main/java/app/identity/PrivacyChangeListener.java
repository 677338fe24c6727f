/*
 * Event listener for an identity extension, whose constructor kind selects one of two handlers.
 * Kind 0 ignores the event when the extension's status m is opt-out; otherwise it calls k and w,
 * then a.b with s() when o(event, false) returns true. Any other kind applies a privacy change
 * from the event data. It passes the map to z and the requested status to b.d, and may call x when
 * the change is to opt-out. Only when the status actually changed does it update m and make the
 * follow-up calls.
 */
package app.identity;

import com.adobe.marketing.mobile.identity.IdentityExtension;

import app.condition.Template;
import app.event.Event;
import app.event.PrivacyStatus;
import app.util.JsonUtils;
import app.util.StringUtils;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class PrivacyChangeListener implements app.event.EventListener {

    public final int kind;

    public final IdentityExtension extension;

    public PrivacyChangeListener(IdentityExtension identityExtension, int i) {
        this.kind = i;
        this.extension = identityExtension;
    }

    @Override // app.event.EventListener
    public final void handleEvent(Event event) throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0:
                IdentityExtension identityExtension = this.extension;
                if (identityExtension.m == PrivacyStatus.OPT_OUT) {
                    Object[] objArr = new Object[0];
                    Template.logDebug("Identity", "IdentityExtension", "handleIdentityRequestReset: Privacy is opt-out, ignoring event.", objArr);
                    return;
                }
                identityExtension.k();
                identityExtension.w();
                if (identityExtension.o(event, false)) {
                    identityExtension.a.b(identityExtension.s(), event);
                    return;
                }
                return;
            default:
                IdentityExtension identityExtension2 = this.extension;
                Objects.requireNonNull(identityExtension2);
                Map<String, Object> map = event.data;
                if (map == null) {
                    return;
                }
                identityExtension2.z(map);
                // A missing global.privacy key falls back to "optunknown" before conversion by
                // PrivacyStatus.fromString.
                PrivacyStatus requestedStatus = PrivacyStatus.fromString(JsonUtils.optString(map, "global.privacy", "optunknown"));
                identityExtension2.b.d(requestedStatus);
                PrivacyStatus privacyStatus = PrivacyStatus.OPT_OUT;
                // x is called only for an opt-out request whose data has no audience.server entry.
                if (requestedStatus.equals(privacyStatus) && !map.containsKey("audience.server")) {
                    ExecutionContext executionContext = new ExecutionContext(map);
                    if (((PrivacyStatus) executionContext.privacyStatus).equals(privacyStatus)) {
                        identityExtension2.x(executionContext);
                    }
                }
                PrivacyStatus newStatus = PrivacyStatus.fromString(JsonUtils.optString(map, "global.privacy", "optunknown"));
                // Repeating the current status leaves m untouched and skips every call below, p
                // included.
                if (identityExtension2.m != newStatus) {
                    identityExtension2.m = newStatus;
                    Template.logVerbose("Identity", "IdentityExtension", "processPrivacyChange : Processed privacy change request. New privacy status is: (%s).", newStatus.value);
                    // Switching to opt-out repeats the kind 0 sequence without consulting o. Any
                    // other new status calls a.b only when e is null or empty and o accepts the
                    // event.
                    if (identityExtension2.m == privacyStatus) {
                        identityExtension2.k();
                        identityExtension2.w();
                        identityExtension2.a.b(identityExtension2.s(), event);
                    } else if (StringUtils.isNullOrEmpty(identityExtension2.e) && identityExtension2.o(event, false)) {
                        identityExtension2.a.b(identityExtension2.s(), event);
                    }
                    identityExtension2.p();
                    return;
                }
                return;
        }
    }
}
