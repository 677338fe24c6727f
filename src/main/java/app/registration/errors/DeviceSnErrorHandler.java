/*
 * Maps device serial number server error codes to DsnResult states, checking them in order and
 * returning the first match, with OtherErrorState(1002) for unknown codes. Format and eligibility
 * problems become DsnFailure values. A secondary device matching the primary, a missing device or
 * model, and an already assigned serial become GenericFailure values.
 */
package app.registration.errors;

import app.consent.DsnResult;
import app.consent.OtherErrorState;
import app.consent.UiState;

import kotlin.jvm.internal.Intrinsics;

/**
 * errorCode is matched against the server error codes below with exact, case-sensitive, null-safe
 * comparison.
 */
public final class DeviceSnErrorHandler implements ServerErrorMapper {
    public final String badSnFormatErrorCode = "BadDeviceSNInvalidFormat";
    public final String badSnLengthErrorCode = "BadDeviceSNInvalidLength";
    public final String deviceNotExistErrorCode = "DeviceDoesNotExist";
    public final String errorCode;
    public final String modelNotFoundErrorCode = "ModelNumberNotFound";
    public final String notEligibleErrorCode = "NotEligibleToRegister";
    public final String secondaryMatchErrorCode = "SecondaryDeviceMatchesPrimary";
    public final String snAlreadyAssignedErrorCode = "DSNAlreadyAssigned";
    public final String snFormatErrorCode = "ExceptionDeviceSNFormat";

    public DeviceSnErrorHandler(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public UiState execute() {
        if (Intrinsics.areEqual(this.errorCode, this.secondaryMatchErrorCode)) {
            return new DsnResult.GenericFailure(1);
        }
        // ExceptionDeviceSNFormat gives DsnFailure(2), which is different from the 4 used for
        // BadDeviceSNInvalidFormat.
        if (Intrinsics.areEqual(this.errorCode, this.snFormatErrorCode)) {
            return new DsnResult.DsnFailure(2);
        }
        // The bad format and bad length codes both map to DsnFailure(4), so callers get the same
        // state for either one.
        if (Intrinsics.areEqual(this.errorCode, this.badSnFormatErrorCode)) {
            return new DsnResult.DsnFailure(4);
        }
        if (Intrinsics.areEqual(this.errorCode, this.notEligibleErrorCode)) {
            return new DsnResult.DsnFailure(3);
        }
        if (Intrinsics.areEqual(this.errorCode, this.badSnLengthErrorCode)) {
            return new DsnResult.DsnFailure(4);
        }
        // A missing device and an unknown model number share GenericFailure(6). For example,
        // ModelNumberNotFound returns GenericFailure(6).
        if (Intrinsics.areEqual(this.errorCode, this.deviceNotExistErrorCode) || Intrinsics.areEqual(this.errorCode, this.modelNotFoundErrorCode)) {
            return new DsnResult.GenericFailure(6);
        }
        if (Intrinsics.areEqual(this.errorCode, this.snAlreadyAssignedErrorCode)) {
            return new DsnResult.GenericFailure(7);
        }
        return new OtherErrorState(1002);
    }
}
