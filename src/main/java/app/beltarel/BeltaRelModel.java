/*
 * Value holder for one device's identity and session data: serial number, address, a map from
 * integer keys to byte arrays, software version, model number and a flag. The seven-argument
 * constructor fills the fields from its arguments, with a bit mask that swaps chosen arguments for
 * defaults. The no-argument constructor sets every mask bit. equals, hashCode and toString cover
 * the same six fields, and the static sharedInstance field gives one class-wide slot for a model.
 */
package app.beltarel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class BeltaRelModel {
    public HashMap<Integer, byte[]> nextPacketKey = new HashMap();
    public String softwareVersion = "";
    public String modelNumber = "";
    public boolean isSystemOne = false;

    public static BeltaRelModel sharedInstance;

    public static final Companion companion = new Companion(null);

    public BeltaRelModel() {
        // 63 is 1+2+4+8+16+32, so all six fields take their defaults: empty strings, a new empty
        // map and false.
        this(null, null, null, null, null, false, 63);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BeltaRelModel(serialNumber=");
        sb.append(this.serialNumber);
        sb.append(", deviceAddress=");
        sb.append(this.deviceAddress);
        sb.append(", nextPacketKey=");
        sb.append(this.nextPacketKey);
        sb.append(", softwareVersion=");
        sb.append(this.softwareVersion);
        sb.append(", modelNumber=");
        sb.append(this.modelNumber);
        sb.append(", isSystemOne=");
        sb.append(this.isSystemOne);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // Folds the fields with a multiplier of 31 in the order serialNumber, deviceAddress,
        // nextPacketKey, softwareVersion, modelNumber, then adds isSystemOne as 1 or 0. The map's
        // hash uses the arrays' identity hashes, so equal byte contents held in distinct arrays
        // hash differently.
        int hashCode = (this.nextPacketKey.hashCode() + ((this.deviceAddress.hashCode() + (this.serialNumber.hashCode() * 31)) * 31)) * 31;
        return ((this.modelNumber.hashCode() + ((hashCode + this.softwareVersion.hashCode()) * 31)) * 31) + (this.isSystemOne ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BeltaRelModel)) {
            return false;
        }

        BeltaRelModel beltaRelModel = (BeltaRelModel) other;
        // Map equality compares the byte[] values with Object.equals, which checks reference, so a
        // copied key array makes two otherwise identical models unequal.
        return Intrinsics.areEqual(this.serialNumber, beltaRelModel.serialNumber) && Intrinsics.areEqual(this.deviceAddress, beltaRelModel.deviceAddress) && Intrinsics.areEqual(this.nextPacketKey, beltaRelModel.nextPacketKey) && Intrinsics.areEqual(this.softwareVersion, beltaRelModel.softwareVersion) && Intrinsics.areEqual(this.modelNumber, beltaRelModel.modelNumber) && this.isSystemOne == beltaRelModel.isSystemOne;
    }

    public String serialNumber = "";
    public String deviceAddress = "";

    // Each set bit of mask replaces the matching argument with its default value
    public BeltaRelModel(String serialNumber, String deviceAddress, HashMap nextPacketKey, String softwareVersion, String modelNumber, boolean isSystemOne, int mask) {
        // Defaults are applied before the null checks, so a null argument is accepted only when
        // its mask bit is set; otherwise checkNotNullParameter throws.
        serialNumber = (mask & 1) != 0 ? "" : serialNumber;
        deviceAddress = (mask & 2) != 0 ? "" : deviceAddress;
        nextPacketKey = (mask & 4) != 0 ? new HashMap<>() : nextPacketKey;
        softwareVersion = (mask & 8) != 0 ? "" : softwareVersion;
        modelNumber = (mask & 16) != 0 ? "" : modelNumber;
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(deviceAddress, "deviceAddress");
        Intrinsics.checkNotNullParameter(nextPacketKey, "nextPacketKey");
        Intrinsics.checkNotNullParameter(softwareVersion, "softwareVersion");
        Intrinsics.checkNotNullParameter(modelNumber, "modelNumber");
        this.serialNumber = serialNumber;
        this.deviceAddress = deviceAddress;
        this.nextPacketKey = nextPacketKey;
        this.softwareVersion = softwareVersion;
        this.modelNumber = modelNumber;
        this.isSystemOne = (mask & 32) != 0 ? false : isSystemOne;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
