/*
 * Tracks the forgot-password OTP request as Initial, a singleton with identity equality, or
 * OtpSent, which carries a single sent flag and compares by it.
 */
package app.consent;



import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ForgotPasswordOtpState implements UiState {

    public static final class Initial extends ForgotPasswordOtpState {
        public static final Initial INSTANCE = new Initial();

        public Initial() {
            super(null);
        }
    }

    public static final class OtpSent extends ForgotPasswordOtpState {
        public final boolean otpSent;

        public OtpSent(boolean otpSent) {
            super(null);
            this.otpSent = otpSent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OtpSent)) {
                return false;
            }
            OtpSent otpSent = (OtpSent) other;
            return this.otpSent == otpSent.otpSent;
        }

        public int hashCode() {
            // Gives 1 for true and 0 for false, in line with equals, which compares the flag
            // alone; the second test is reached only when the flag is false.
            boolean sent = this.otpSent;
            if (sent) {
                return 1;
            }
            return sent ? 1 : 0;
        }

        public String toString() {
            // The printed label is ForgotPasswordOTPSuccess, so OtpSent(true) shows as
            // ForgotPasswordOTPSuccess(otpSent=true).
            StringBuilder builder = new StringBuilder("ForgotPasswordOTPSuccess(otpSent=");
            return builder.append(this.otpSent).append(')').toString();
        }
    }

    /**
     * Ignores its argument; subclasses pass null.
     */
    public ForgotPasswordOtpState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
