/*
 * Wraps a reset password response as the single success state of this hierarchy; equality follows
 * the wrapped response's equals.
 */
package app.consent;


import com.philips.respironics.forgotpassword.ResetPasswordResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResetPasswordState implements UiState {

    public static final class ResetPasswordSuccess extends ResetPasswordState {
        public final ResetPasswordResponse passwordReset;

        public ResetPasswordSuccess(ResetPasswordResponse passwordReset) {
            super(null);
            // Refuses null with an exception naming passwordReset, so later hashCode and toString
            // calls need no checks.
            Intrinsics.checkNotNullParameter(passwordReset, "passwordReset");
            this.passwordReset = passwordReset;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResetPasswordSuccess)) {
                return false;
            }
            ResetPasswordSuccess resetPasswordSuccess = (ResetPasswordSuccess) other;
            return Intrinsics.areEqual(this.passwordReset, resetPasswordSuccess.passwordReset);
        }

        public int hashCode() {
            return this.passwordReset.hashCode();
        }

        public String toString() {
            // Unlike most sibling states this builds with a plain StringBuilder; the label is
            // ForgotPasswordResetPasswordSuccess, not the class name.
            StringBuilder builder = new StringBuilder("ForgotPasswordResetPasswordSuccess(passwordReset=");
            builder.append(this.passwordReset);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Ignores its argument; the only subclass passes null.
     */
    public ResetPasswordState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
