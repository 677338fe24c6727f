/*
 * Wraps a ContactInfoResponse as a UiState so that a contact info result can reach the UI. Two
 * instances are equal when their responses are equal, and toString labels the object only as
 * Success.
 */
package app.consent;

import com.philips.respironics.contactinfo.ContactInfoResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ContactInfoSuccess implements UiState {
    public final ContactInfoResponse data;

    public ContactInfoSuccess(ContactInfoResponse data) {
        this.data = data;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ContactInfoSuccess)) {
            return false;
        }

        ContactInfoSuccess contactInfoResult = (ContactInfoSuccess) object;
        return Intrinsics.areEqual(this.data, contactInfoResult.data);
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return "Success(data=" + this.data + ')';
    }
}
