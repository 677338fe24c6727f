/*
 * Carries a password expiration response together with a flag for whether the password has
 * expired, as a UiState. Two statuses are equal only when both the response and the flag match.
 */
package app.consent;

import com.philips.respironics.passwordexpiration.GetPasswordExpirationResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordExpirationStatus implements UiState {
    public GetPasswordExpirationResponse response;
    public boolean isExpired;
    
    public PasswordExpirationStatus(GetPasswordExpirationResponse response, boolean isExpired) {
        this.response = response;
        this.isExpired = isExpired;
    }
    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        }
        else if (!(other instanceof PasswordExpirationStatus)) {
            result = false;
        } else {
            PasswordExpirationStatus status = (PasswordExpirationStatus) other;
            // Intrinsics.areEqual treats two null responses as equal, so in that case the flag
            // alone decides.
            if (!Intrinsics.areEqual(this.response, status.response)) {
                result = false;
            }
            else if (this.isExpired != status.isExpired) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }
    public int hashCode() {
        boolean expired;
        // Combines the same two fields that equals compares. A response hashing to 10 that is
        // expired gives 10*31+1 = 311, and an unexpired one gives 310.
        int result = response.hashCode();
        expired = isExpired;
        return (result * 31) + (expired ? 1 : 0);
    }
    public String toString() {
        return "GetPasswordExpirationStatus(response=" + response + ", isExpired=" + isExpired + ')';
    }
}
