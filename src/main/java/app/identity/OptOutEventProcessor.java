/*
 * Event listener bound to an identity extension, whose constructor kind picks the job. Kind 0
 * passes events to t, and any other kind reacts to a report that an opted-out hit was not sent. In
 * that case it reads the configuration shared state for the event. Only when that state is
 * available and its privacy status is opt-out does it call x with a context built from it.
 */
package app.identity;

import com.adobe.marketing.mobile.identity.IdentityExtension;

import app.condition.Template;
import app.event.Event;
import app.event.EventFilter;
import app.event.PrivacyStatus;
import app.event.SharedState;
import app.util.JsonUtils;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class OptOutEventProcessor implements app.event.EventListener {

    public final int kind;

    public final IdentityExtension extension;

    public OptOutEventProcessor(IdentityExtension identityExtension, int i) {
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
                // The key must be present and false: {} and {"optedouthitsent": true} both fall
                // through, while {"optedouthitsent": false} proceeds.
                if (map != null && map.containsKey("optedouthitsent") && !JsonUtils.optBoolean(map, "optedouthitsent", false)) {
                    SharedState sharedState = identityExtension.a.e("com.adobe.module.configuration", event, false, EventFilter.ANY);
                    // A missing state, or any status other than 1, ends handling here with only a
                    // verbose log.
                    if (sharedState == null || sharedState.status != 1) {
                        Template.logVerbose("Identity", "IdentityExtension",
                            "processAudienceResponse : Unable to process the Identity events in the event queue because the configuration shared state is pending.", new Object[0]);
                        return;
                    }
                    ExecutionContext executionContext = new ExecutionContext(sharedState.value);
                    if (((PrivacyStatus) executionContext.privacyStatus).equals(PrivacyStatus.OPT_OUT)) {
                        identityExtension.x(executionContext);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
