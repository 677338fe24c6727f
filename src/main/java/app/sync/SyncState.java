/*
 * Describes the states a device sync reports, as subclasses of an abstract SyncState that also
 * implements BluetoothEvent. Idle, syncing, completed, failed and cancelled are marker states,
 * each with a shared INSTANCE. The other states carry data: a MaxSessionIdResponse, a
 * MessageResolver status, log packets grouped in a SparseArray, or an integer progress value. The
 * data-carrying states compare by content through Intrinsics.areEqual and keep their payload in a
 * final field.
 */
package app.sync;

import android.util.SparseArray;

import app.ixsalio.MessageResolver;

import com.philips.respironics.ixsalio.MaxSessionIdResponse;

import device.protocol.LogPacket;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class SyncState implements BluetoothEvent {

    public SyncState() {
    }

    public static final class IdleState extends SyncState {
        /**
         * The marker states do not override equals and keep public constructors, so a separately
         * constructed IdleState is not equal to INSTANCE. Equality checks therefore rely on every
         * producer using INSTANCE, while instanceof checks work either way.
         */
        public static final SyncState.IdleState INSTANCE = new SyncState.IdleState();

        public IdleState() {
        }
    }

    public static final class SyncingState extends SyncState {
        public static final SyncState.SyncingState INSTANCE = new SyncState.SyncingState();

        public SyncingState() {
        }
    }

    public static final class CompletedState extends SyncState {
        public static final SyncState.CompletedState INSTANCE = new SyncState.CompletedState();

        public CompletedState() {
        }
    }

    public static final class FailedState extends SyncState {
        public static final SyncState.FailedState INSTANCE = new SyncState.FailedState();

        public FailedState() {
        }
    }

    public static final class CancelledState extends SyncState {
        public static final SyncState.CancelledState INSTANCE = new SyncState.CancelledState();

        public CancelledState() {
        }
    }

    public static final  class MaxSessionIdState extends SyncState {

        public MaxSessionIdState(MaxSessionIdResponse responseData) {

            this.maxSessionIdResponse = responseData;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MaxSessionIdState)) return false;
            MaxSessionIdState t = (MaxSessionIdState) o;
            return Intrinsics.areEqual(this.maxSessionIdResponse, t.maxSessionIdResponse);
        }

        @Override
        public int hashCode() {
            // Requires a non-null response; a null payload throws NullPointerException here.
            return maxSessionIdResponse.hashCode();
        }

        @Override
        public String toString() {
            return "MaxSessionId(responseData=" + this.maxSessionIdResponse + ')';
        }

        public final MaxSessionIdResponse maxSessionIdResponse;
    }

    public static final  class DeviceStatusState extends SyncState {

        public DeviceStatusState(MessageResolver status) {

            this.deviceStatus = status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SyncState.DeviceStatusState)) return false;
            SyncState.DeviceStatusState t = (SyncState.DeviceStatusState) o;
            return Intrinsics.areEqual(this.deviceStatus, t.deviceStatus) ;
        }

        @Override
        public int hashCode() {
            // Requires a non-null status; a null one throws NullPointerException here.
            return deviceStatus.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DeviceStatus(status=");
            sb.append(this.deviceStatus);
            sb.append(')');
            return sb.toString();
        }

        public final MessageResolver deviceStatus;
    }

    public static final class PullLogDataState extends SyncState {

        public PullLogDataState(SparseArray<List<LogPacket>> data) {

            this.therapyData = data;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SyncState.PullLogDataState)) return false;
            SyncState.PullLogDataState t = (SyncState.PullLogDataState) o;
            // SparseArray does not override equals, so this comparison is identity: two states are
            // equal only when they hold the same array instance, not merely the same packets.
            return Intrinsics.areEqual(this.therapyData, t.therapyData) ;
        }

        @Override
        public int hashCode() {
            // Identity-based for the same reason, and a null array throws here.
            return therapyData.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PullLogData(therapyData=");
            sb.append(this.therapyData);
            sb.append(')');
            return sb.toString();
        }
        /**
         * Final fixes only the reference; the SparseArray it points to can still be changed
         * through put or remove.
         */
        public final SparseArray<List<LogPacket>> therapyData;
    }

    public static final  class PullLogProgressState extends SyncState {

        public PullLogProgressState(int progressValue) {

            this.progressValue = progressValue;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PullLogProgressState)) return false;
            PullLogProgressState t = (PullLogProgressState) o;
            return this.progressValue == t.progressValue;
        }

        @Override
        public int hashCode() {
            // The hash is the value itself, so a progress of 40 hashes to 40, and equal values
            // give equal states.
            return progressValue;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // A progress of 40 prints as PullLogProgressStatus(progressValue=40).
            sb.append("PullLogProgressStatus(progressValue=");
            sb.append(this.progressValue);
            sb.append(')');
            return sb.toString();
        }

        public final int progressValue;
    }
}
