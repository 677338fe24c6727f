/*
 * Wraps a passcode verification response as the single success state of this hierarchy; equality
 * follows the wrapped response.
 */
package app.consent;


import com.philips.respironics.forgotpassword.VerifyPasscodeResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VerifyPasscodeState implements UiState {

    public static final class VerifyPasscodeSuccess extends VerifyPasscodeState {
        public final VerifyPasscodeResponse verifyPasscodeResponse;

        public VerifyPasscodeSuccess(VerifyPasscodeResponse verifyPasscodeResponse) {
            super(null);
            // Refuses null with an exception naming verifyPasscodeResponse, so hashCode and
            // toString can use the field directly.
            Intrinsics.checkNotNullParameter(verifyPasscodeResponse, "verifyPasscodeResponse");
            this.verifyPasscodeResponse = verifyPasscodeResponse;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VerifyPasscodeSuccess)) {
                return false;
            }
            VerifyPasscodeSuccess verifyPasscodeSuccess = (VerifyPasscodeSuccess) other;
            // Intrinsics.areEqual is null-safe, then defers to the response type's own equals.
            return Intrinsics.areEqual(this.verifyPasscodeResponse, verifyPasscodeSuccess.verifyPasscodeResponse);
        }

        public int hashCode() {
            return this.verifyPasscodeResponse.hashCode();
        }

        public String toString() {
            // Labelled ForgotPasswordVerifyOTPSuccess rather than the class name, and built with a
            // plain StringBuilder.
            StringBuilder builder = new StringBuilder("ForgotPasswordVerifyOTPSuccess(verifyPasscodeResponse=");
            builder.append(this.verifyPasscodeResponse);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Ignores its argument; the only subclass passes null.
     */
    public VerifyPasscodeState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
