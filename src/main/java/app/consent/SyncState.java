/*
 * Describes a sync run as idle, running with a progress value, stopped, cancelled, finished, or
 * failed on the network with a message. The four status variants are singletons with identity
 * equality, while Running and NetworkFailure compare by their field. SyncState does not extend
 * UiState, unlike the sibling states in this package.
 */
package app.consent;

import android.support.v4.media.StringBuilderFactory;

import androidx.activity.ActivityCodes;

import app.ixsalio.MessageResolver;

import kotlin.jvm.internal.Intrinsics;

public interface SyncState {

    public static final class CancelledState implements SyncState {
        public static final CancelledState INSTANCE = new CancelledState();
    }

    public static final class FinishedState implements SyncState {
        public static final FinishedState INSTANCE = new FinishedState();
    }

    public static final class NetworkFailure implements SyncState {
        /**
         * Public and not final, and used by equals and hashCode: reassigning it changes both, so
         * don't do it while the object sits in a hash-based set or map.
         */
        public MessageResolver iSyncMessage;

        public NetworkFailure(MessageResolver iSyncMessage) {
            // Null is refused, so hashCode never meets a null message.
            Intrinsics.checkNotNullParameter(iSyncMessage, "iSyncMessage");
            this.iSyncMessage = iSyncMessage;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NetworkFailure)) {
                return false;
            }
            NetworkFailure networkFailure = (NetworkFailure) other;
            return Intrinsics.areEqual(this.iSyncMessage, networkFailure.iSyncMessage);
        }

        public int hashCode() {
            return this.iSyncMessage.hashCode();
        }

        public String toString() {
            StringBuilder builder = StringBuilderFactory.create("NetworkFailure(iSyncMessage=");
            builder.append(this.iSyncMessage);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Running implements SyncState {
        public final int progressValue;

        public Running(int progressValue) {
            this.progressValue = progressValue;
        }

        public boolean equals(Object other) {
            // Two Running states are equal only when the progress values match: Running(40) equals
            // another Running(40) but not Running(41).
            return this == other || ((other instanceof Running) && this.progressValue == ((Running) other).progressValue);
        }

        public int hashCode() {
            return Integer.hashCode(this.progressValue);
        }

        public String toString() {
            StringBuilder builder = StringBuilderFactory.create("Running(progressValue=");
            // The int and the closing ')' are handed to a shared helper to finish the text.
            return ActivityCodes.appendAndBuild(builder, this.progressValue, ')');
        }
    }

    /**
     * Like the other singletons here, IdleState and StoppedState get public default constructors,
     * so use INSTANCE or instanceof when comparing.
     */
    public static final class IdleState implements SyncState {
        public static final IdleState INSTANCE = new IdleState();
    }

    public static final class StoppedState implements SyncState {
        public static final StoppedState INSTANCE = new StoppedState();
    }
}
