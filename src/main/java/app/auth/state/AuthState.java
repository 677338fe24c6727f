/*
 * Models the result of an authentication check as two immutable value types under one interface.
 * The logged-in state carries a navigation destination id, and the not-logged-in state carries
 * three flags. Both classes define equals, hashCode and toString over all their fields, so two
 * instances with the same field values compare equal and hash alike.
 */
package app.auth.state;

import com.philips.sleepmapper.root.R;

public interface AuthState {

    final class LoggedInUser implements AuthState {
        public final int navigate;

        /**
         * The flags argument only decides whether navigateId is used. LoggedInUser(5, 2) has bit 0
         * clear, so it navigates to 5. LoggedInUser(5, 3) has bit 0 set, so it gets the dashboard
         * id whatever navigateId is.
         */
        public LoggedInUser(int navigateId, int flags) {
            // bit 0 of flags selects the default destination
            int navigate = (flags & 1) != 0 ? R.id.dashboard_id : navigateId;
            this.navigate = navigate;
        }

        /**
         * Passes flags 1, so navigate is always the dashboard id and the 0 argument is ignored.
         */
        public LoggedInUser() {
            this(0, 1);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoggedInUser)) {
                return false;
            }
            return this.navigate == ((LoggedInUser) obj).navigate;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.navigate);
        }

        @Override
        public String toString() {
            return new StringBuilder(
                    "LoggedInUser(navigate=").append(this.navigate).append(')').toString();
        }
    }

    final class NotLoggedInUser implements AuthState {
        public final boolean isBaseUrlPresent;
        public final boolean isFirstTimeUser;
        public final boolean isPwdExpired;

        /**
         * The parameter order follows the order used by equals, hashCode and toString, not the
         * order in which the fields are declared.
         */
        public NotLoggedInUser(boolean isFirstTimeUser, boolean isBaseUrlPresent, boolean isPwdExpired) {
            this.isFirstTimeUser = isFirstTimeUser;
            this.isBaseUrlPresent = isBaseUrlPresent;
            this.isPwdExpired = isPwdExpired;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotLoggedInUser)) {
                return false;
            }
            NotLoggedInUser notLoggedInUser = (NotLoggedInUser) obj;
            if (this.isFirstTimeUser != notLoggedInUser.isFirstTimeUser) {
                return false;
            }
            if (this.isBaseUrlPresent != notLoggedInUser.isBaseUrlPresent) {
                return false;
            }
            return this.isPwdExpired == notLoggedInUser.isPwdExpired;
        }

        @Override
        public int hashCode() {
            // Each flag adds 0 or 1 in a base-31 polynomial: for true, false, true the result is
            // (1*31 + 0)*31 + 1 = 962.
            int result = (this.isFirstTimeUser ? 1 : 0) * 31;
            result = (result + (this.isBaseUrlPresent ? 1 : 0)) * 31;
            return result + (this.isPwdExpired ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("NotLoggedInUser(isFirstTimeUser=");
            builder.append(this.isFirstTimeUser);
            builder.append(", isBaseUrlPresent=");
            builder.append(this.isBaseUrlPresent);
            builder.append(", isPwdExpired=");
            return builder.append(this.isPwdExpired).append(')').toString();
        }
    }
}
