/*
 * Models the DME details request as a UI state: Initial before anything happens, Failure as a
 * shared singleton, or Success carrying the response. Only Success defines value equality; the two
 * singletons use identity.
 */
package app.consent;

import android.support.v4.media.StringBuilderFactory;

import com.philips.respironics.account.linkage.DMEDetailsResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DmeInfoContactState implements UiState {

    public static final class Initial extends DmeInfoContactState {
        public static final Initial INSTANCE = new Initial();

        /**
         * The constructor is public, so a new Initial() is not equal to INSTANCE; compare with
         * instanceof or use INSTANCE.
         */
        public Initial() {
            super(null);
        }
    }

    /**
     * The DME details call failed with no more specific state from the error mapper.
     */
    public static final class Failure extends DmeInfoContactState {
        public static final Failure INSTANCE = new Failure();

        public Failure() {
            super(null);
        }
    }

    public static final class Success extends DmeInfoContactState {
        public final DMEDetailsResponse data;

        public Success(DMEDetailsResponse data) {
            super(null);
            // A null response is refused here, which is what lets hashCode and toString use data
            // without checks.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success success = (Success) other;
            return Intrinsics.areEqual(this.data, success.data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            // The printed label reads DmeInfoContactApiSuccess rather than Success.
            StringBuilder builder = StringBuilderFactory.create("DmeInfoContactApiSuccess(data=");
            builder.append(this.data);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Ignores its argument; each subclass passes null.
     */
    public DmeInfoContactState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
