/*
 * Holds the two shapes a device details state can take: a loaded list of section items, or a
 * status keyed by a MAC address string. Both variants hold one value and compare by it in equals
 * and hashCode, so two separately built states with equal contents count as the same state.
 */
package app.consent;

import android.support.v4.media.StringBuilderFactory;

import app.analysis.TextAppender;

import details.SectionItem;

import formatting.ListToStringFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class DeviceDetailsState {

    public static final class DeviceDetailsLoaded extends DeviceDetailsState {
        public final List<SectionItem> listItem;

        public DeviceDetailsLoaded(List<? extends SectionItem> listItem) {
            super(null);
            // The cast only narrows the generic type and keeps the caller's list itself, so later
            // changes to that list change this state's equality and hash.
            this.listItem = (List<SectionItem>) listItem;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DeviceDetailsLoaded)) {
                return false;
            }
            DeviceDetailsLoaded deviceDetailsLoaded = (DeviceDetailsLoaded) other;
            // Intrinsics.areEqual checks null first and then uses the list's own equals, so
            // element order and each element's equality both matter.
            return Intrinsics.areEqual(this.listItem, deviceDetailsLoaded.listItem);
        }

        public int hashCode() {
            return this.listItem.hashCode();
        }

        public String toString() {
            // The printed label is DeviceDetails, not the class name, so logs show
            // DeviceDetails(listItem=...) with the closing ')' passed to the shared list
            // formatter.
            return ListToStringFormatter.format(StringBuilderFactory.create("DeviceDetails(listItem="), this.listItem, ')');
        }
    }

    public static final class SystemOneDeviceStatus extends DeviceDetailsState {
        public final String macAddress;

        public SystemOneDeviceStatus(String macAddress) {
            super(null);
            // A null MAC address is refused here with an exception naming the parameter, which
            // lets hashCode call macAddress.hashCode without a null check.
            Intrinsics.checkNotNullParameter(macAddress, "macAddress");
            this.macAddress = macAddress;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SystemOneDeviceStatus)) {
                return false;
            }
            SystemOneDeviceStatus systemOneDeviceStatus = (SystemOneDeviceStatus) other;
            return Intrinsics.areEqual(this.macAddress, systemOneDeviceStatus.macAddress);
        }

        public int hashCode() {
            return this.macAddress.hashCode();
        }

        public String toString() {
            StringBuilder builder = StringBuilderFactory.create("SystemOneDeviceStatus(macAddress=");
            return TextAppender.appendAndBuild(builder, this.macAddress, ')');
        }
    }

    public DeviceDetailsState() {
    }

    /**
     * Ignores its argument; both nested variants pass null here.
     */
    public DeviceDetailsState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
