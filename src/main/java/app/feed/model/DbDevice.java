/*
 * Mutable record of one device: identity, address, name and account strings that start empty, a
 * numeric type, consent and paired flags, a map of byte-array keys by integer, and sync state made
 * of a last sync time, a status id and a cancel flag. The string fields and the key map have
 * setters that store the given reference. Primitive fields have no setters and are written
 * directly. toString turns most of the fields into one line of text.
 */
package app.feed.model;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class DbDevice {

    public @NonNull String serialNumber = "";
    public @NonNull String deviceAddress = "";
    public @NonNull String deviceFriendlyName = "";
    public int deviceType;
    public boolean pairingDeviceConsentGiven;
    public @NonNull String emailId = "";
    public @NonNull String deviceId = "";
    /**
     * The setter replaces the whole map with the caller's instance, so later changes the caller
     * makes to that map show here too.
     */
    public HashMap<Integer,byte[]> nextPacketKey = new HashMap<>();

    public long lastSyncTime;
    public int syncStatusId;
    public boolean isPaired;
    public boolean isSyncCancelled;
    public boolean hasAppleEncryptionChip;
    public @NonNull String feedTag = "";

    public void setSerialNumber(@NonNull String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setDeviceAddress(@NonNull String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceFriendlyName(@NonNull String deviceFriendlyName) {
        this.deviceFriendlyName = deviceFriendlyName;
    }

    public void setEmailId(@NonNull String emailId) {
        this.emailId = emailId;
    }

    public void setDeviceId(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNextPacketKey(@NonNull HashMap<Integer, byte[]> nextPacketKey) {
        this.nextPacketKey = nextPacketKey;
    }

    public void setFeedTag(@NonNull String feedTag) {
        this.feedTag = feedTag;
    }

    @NonNull
    @Override
    public String toString() {
        // Covers every field except deviceId and isPaired, and the byte-array values in
        // nextPacketKey print as array identity strings rather than their bytes.
        return "DBDevice(" +
                "emailId='" + emailId + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", hasAppleEncryptionChip=" + hasAppleEncryptionChip + "," +
                "deviceAddress='" + deviceAddress + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", DeviceFriendlyname='" + deviceFriendlyName + '\'' +
                ",pairingDeviceConsentGiven='" + pairingDeviceConsentGiven +
                ", nextPacketKey = '" + nextPacketKey + '\'' +

                ", isSyncCancelled = '" + isSyncCancelled + '\'' +
                ",LastSyncTime = '" + lastSyncTime + '\'' +
                ",syncStatusId = '" + syncStatusId + '\'' +
                ",FeedTag = '" + feedTag + '\'' +
                " )";
    }
}
