/*
 * Maps one server error code to a UI state. COPatientApplicationIDNotAvailable becomes
 * LinkageFailure(1), and any other code, null included, becomes OtherErrorState(1002).
 */
package app.registration.errors;

import app.consent.AccountFailure;
import app.consent.OtherErrorState;
import app.consent.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class CoPatientAppIdErrorHandler implements ServerErrorMapper {
    public final String errorCode;
    public final String appIdNotAvailableCode = "COPatientApplicationIDNotAvailable";

    public CoPatientAppIdErrorHandler(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public UiState execute() {
        // The match is exact and case-sensitive, so a lowercase variant of the code falls through
        // to 1002.
        return Intrinsics.areEqual(this.errorCode, this.appIdNotAvailableCode) ? new AccountFailure.LinkageFailure(1) : new OtherErrorState(1002);
    }
}
