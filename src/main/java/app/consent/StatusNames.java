package app.consent;

import consent.ValidationStatus;

/** Names of the int validation statuses that the state classes print in toString. */
final class StatusNames {

    private StatusNames() {
    }

    static String nameOf(int status) {
        return ValidationStatus.nameOf(status);
    }
}
