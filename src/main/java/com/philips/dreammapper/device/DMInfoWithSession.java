/*
 * Gson model for the device information response: each field maps to the JSON key named in its
 * SerializedName annotation, and Expose marks it for Gson setups that handle only annotated
 * fields. The flags are Boolean wrappers, so a key missing from the response leaves null rather
 * than false. The getters and setters only read and write the fields.
 */
package com.philips.dreammapper.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DMInfoWithSession {

    @SerializedName("BuiltWithWifi")
    @Expose
    private Boolean builtWithWifi;

    @SerializedName("Family")
    @Expose
    private String family;

    @SerializedName("FeedTag")
    @Expose
    private String feedTag;

    @SerializedName("HasAppleEncryptionChip")
    @Expose
    private Boolean hasAppleEncryptionChip;

    @SerializedName("HasBluetooth")
    @Expose
    private Boolean hasBluetooth;

    @SerializedName("HasModem")
    @Expose
    private Boolean hasModem;

    @SerializedName("IsSuperCompliance")
    @Expose
    private Boolean isSuperCompliance;

    @SerializedName("IsWifiUpgradable")
    @Expose
    private Boolean isWifiUpgradable;

    /**
     * A primitive, so a missing key leaves 0, which DMInfoMaxSessionRequestManager accepts as a
     * valid id because it stores any value of 0 or above in DMInfoWithSessionHelper.
     */
    @SerializedName("MaxSessionId")
    @Expose
    private int maxSessionId;

    @SerializedName("ModelName")
    @Expose
    private String modelName;

    @SerializedName("ModelNumber")
    @Expose
    private String modelNumber;

    @SerializedName("SerialNumber")
    @Expose
    private String serialNumber;

    /**
     * Typed as a single String, so a JSON array under this key would not map onto it.
     */
    @SerializedName("SerialNumbers")
    @Expose
    private String serialNumbers;

    public Boolean getBuiltWithWifi() {
        return builtWithWifi;
    }

    public String getFamily() {
        return family;
    }

    public String getFeedTag() {
        return feedTag;
    }

    public Boolean getHasAppleEncryptionChip() {
        return hasAppleEncryptionChip;
    }

    public Boolean getHasBluetooth() {
        return hasBluetooth;
    }

    public Boolean getHasModem() {
        return hasModem;
    }

    public Boolean getIsSuperCompliance() {
        return isSuperCompliance;
    }

    public Boolean getIsWifiUpgradable() {
        return isWifiUpgradable;
    }

    public int getMaxSessionId() {
        return maxSessionId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSerialNumbers() {
        return serialNumbers;
    }

    public void setBuiltWithWifi(Boolean builtWithWifi) {
        this.builtWithWifi = builtWithWifi;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setFeedTag(String feedTag) {
        this.feedTag = feedTag;
    }

    public void setHasAppleEncryptionChip(Boolean hasAppleEncryptionChip) {
        this.hasAppleEncryptionChip = hasAppleEncryptionChip;
    }

    public void setHasBluetooth(Boolean hasBluetooth) {
        this.hasBluetooth = hasBluetooth;
    }

    public void setHasModem(Boolean hasModem) {
        this.hasModem = hasModem;
    }

    public void setIsSuperCompliance(Boolean isSuperCompliance) {
        this.isSuperCompliance = isSuperCompliance;
    }

    public void setIsWifiUpgradable(Boolean isWifiUpgradable) {
        this.isWifiUpgradable = isWifiUpgradable;
    }

    public void setMaxSessionId(int maxSessionId) {
        this.maxSessionId = maxSessionId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSerialNumbers(String serialNumbers) {
        this.serialNumbers = serialNumbers;
    }

}
