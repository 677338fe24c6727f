/*
 * Describes the remote setup flow as three screens: Bluetooth setup, connecting, and device
 * adding. Each carries the device list it was built from, which may be null, and the adding screen
 * also carries a model for the no-device case. Equality and hashes cover every field, so a screen
 * with a changed list is a different state. No variant copies its list; each keeps the caller's
 * reference.
 */
package app.consent;

import android.support.v4.media.StringBuilderFactory;

import app.feed.model.DbDevice;

import app.remote.model.RemoteNoDeviceAddedModel;

import formatting.ListToStringFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class RemoteSetupState implements UiState {

    public static final class RemoteBtSetupScreen extends RemoteSetupState {
        public final List<DbDevice> deviceList;

        public RemoteBtSetupScreen(List<DbDevice> deviceList) {
            super(null);
            // deviceList is stored without a null check; equals, hashCode and toString all accept
            // null.
            this.deviceList = deviceList;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoteBtSetupScreen)) {
                return false;
            }
            RemoteBtSetupScreen remoteBtSetupScreen = (RemoteBtSetupScreen) other;
            return Intrinsics.areEqual(this.deviceList, remoteBtSetupScreen.deviceList);
        }

        public int hashCode() {
            List<DbDevice> list = this.deviceList;
            // A null list hashes to 0, in line with equals, where two null lists count as equal
            // through Intrinsics.areEqual.
            if (list == null) {
                return 0;
            }
            return list.hashCode();
        }

        public String toString() {
            // Label and class name match here, apart from BT in capitals.
            return ListToStringFormatter.format(StringBuilderFactory.create("RemoteBTSetupScreen(deviceList="), this.deviceList, ')');
        }
    }

    public static final class RemoteConnectingScreen extends RemoteSetupState {
        public final List<DbDevice> deviceList;

        public RemoteConnectingScreen(List<DbDevice> deviceList) {
            super(null);
            // Same storage rule as the setup screen: null allowed, no copy.
            this.deviceList = deviceList;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoteConnectingScreen)) {
                return false;
            }
            RemoteConnectingScreen remoteConnectingScreen = (RemoteConnectingScreen) other;
            return Intrinsics.areEqual(this.deviceList, remoteConnectingScreen.deviceList);
        }

        public int hashCode() {
            List<DbDevice> list = this.deviceList;
            // A null list hashes to 0, as in RemoteBtSetupScreen.
            if (list == null) {
                return 0;
            }
            return list.hashCode();
        }

        public String toString() {
            return ListToStringFormatter.format(StringBuilderFactory.create("RemoteConnectingScreen(deviceList="), this.deviceList, ')');
        }
    }

    public static final class RemoteDeviceAddingScreen extends RemoteSetupState {
        public final RemoteNoDeviceAddedModel data;
        public final List<DbDevice> deviceList;

        public RemoteDeviceAddingScreen(RemoteNoDeviceAddedModel data, List<DbDevice> deviceList) {
            super(null);
            this.data = data;
            this.deviceList = deviceList;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoteDeviceAddingScreen)) {
                return false;
            }
            RemoteDeviceAddingScreen remoteDeviceAddingScreen = (RemoteDeviceAddingScreen) other;
            // Both fields must match; data is compared first, and each comparison is null-safe.
            return Intrinsics.areEqual(this.data, remoteDeviceAddingScreen.data) && Intrinsics.areEqual(this.deviceList, remoteDeviceAddingScreen.deviceList);
        }

        public int hashCode() {
            // Uses the usual 31 multiplier: with a data hash of 2 and a null list the result is 2
            // * 31 + 0 = 62; data.hashCode is called directly, with no null branch like the
            // list's.
            int hashCode = this.data.hashCode() * 31;
            List<DbDevice> list = this.deviceList;
            return hashCode + (list == null ? 0 : list.hashCode());
        }

        public String toString() {
            StringBuilder builder = StringBuilderFactory.create("RemoteDeviceAddingScreen(data=");
            builder.append(this.data);
            // The separator text goes between the two fields, then the shared list formatter adds
            // the list and the closing ')'.
            builder.append(", deviceList=");
            return ListToStringFormatter.format(builder, this.deviceList, ')');
        }
    }

    /**
     * Ignores its argument; the three screens pass null.
     */
    public RemoteSetupState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
