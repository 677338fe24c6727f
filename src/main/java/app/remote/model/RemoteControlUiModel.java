/*
 * Holds the values the remote control screen renders: a device name, a therapy duration text and
 * seven flags, all as public mutable fields. Values come in through the ten-argument constructor,
 * whose bit mask lets a caller keep some parameters and default the rest. The no-argument
 * constructor uses that mask to default every field. equals, hashCode and toString cover the same
 * nine fields, so two instances with equal fields compare equal and hash alike.
 */
package app.remote.model;

import java.util.Objects;

/**
 * Snapshot of what the Remote Control screen needs to render.
 */
public final class RemoteControlUiModel {

    /**
     * Shared static slot for one instance; nothing in this class assigns it, so it stays null
     * until other code sets it.
     */
    public static RemoteControlUiModel instance;

    public String deviceName;
    public String therapyDuration;
    public boolean isTherapyProgress;
    public boolean isFlexOn;
    public boolean isHeatedTube;
    public boolean isNormalTube;
    public boolean showHumidifier;
    public boolean showRampPressure;
    public boolean showMaskResistance;

    /**
     * 511 is 0x1FF, with all nine mask bits from 1 through 0x100 set, so every null or false
     * passed here is replaced: both strings become "" and all flags false.
     */
    public RemoteControlUiModel() {
        this(
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                511
        );
    }

    // each set bit of defaultsMask replaces the matching parameter with its default ("" or false)
    public RemoteControlUiModel(
            String deviceName,
            String therapyDuration,
            boolean isTherapyProgress,
            boolean isFlexOn,
            boolean isHeatedTube,
            boolean isNormalTube,
            boolean showHumidifier,
            boolean showRampPressure,
            boolean showMaskResistance,
            int defaultsMask
    ) {

        // Bit positions follow parameter order: 1 deviceName, 2 therapyDuration, 4
        // isTherapyProgress and so on up to 0x100 showMaskResistance. A mask of 3 gives two empty
        // strings and keeps all seven flags as passed.
        this.deviceName = (defaultsMask & 1) != 0 ? "" : deviceName;
        this.therapyDuration = (defaultsMask & 2) != 0 ? "" : therapyDuration;
        this.isTherapyProgress = (defaultsMask & 4) != 0 ? false : isTherapyProgress;
        this.isFlexOn = (defaultsMask & 8) != 0 ? false : isFlexOn;
        this.isHeatedTube = (defaultsMask & 0x10) != 0 ? false : isHeatedTube;
        this.isNormalTube = (defaultsMask & 0x20) != 0 ? false : isNormalTube;
        this.showHumidifier = (defaultsMask & 0x40) != 0 ? false : showHumidifier;
        this.showRampPressure = (defaultsMask & 0x80) != 0 ? false : showRampPressure;
        this.showMaskResistance = (defaultsMask & 0x100) != 0 ? false : showMaskResistance;

    }

    /**
     * Compares the two strings with Objects.equals, so two null names match, then the seven flags
     * one by one, returning false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteControlUiModel)) {
            return false;
        }
        RemoteControlUiModel other = (RemoteControlUiModel) o;
        if (!Objects.equals(deviceName, other.deviceName)) {
            return false;
        }
        if (!Objects.equals(therapyDuration, other.therapyDuration)) {
            return false;
        }
        if (isTherapyProgress != other.isTherapyProgress) {
            return false;
        }
        if (isFlexOn != other.isFlexOn) {
            return false;
        }
        if (isHeatedTube != other.isHeatedTube) {
            return false;
        }
        if (isNormalTube != other.isNormalTube) {
            return false;
        }
        if (showHumidifier != other.showHumidifier) {
            return false;
        }
        if (showRampPressure != other.showRampPressure) {
            return false;
        }
        return showMaskResistance == other.showMaskResistance;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 after each; null and
        // false count as 0. With empty strings and only showRampPressure true the result is (0 +
        // 1) * 31 = 31, and with only showMaskResistance true it is 1.
        int result = Objects.hashCode(deviceName) * 31;
        result = (Objects.hashCode(therapyDuration) + result) * 31;
        result = (result + (isTherapyProgress ? 1 : 0)) * 31;
        result = (result + (isFlexOn ? 1 : 0)) * 31;
        result = (result + (isHeatedTube ? 1 : 0)) * 31;
        result = (result + (isNormalTube ? 1 : 0)) * 31;
        result = (result + (showHumidifier ? 1 : 0)) * 31;
        result = (result + (showRampPressure ? 1 : 0)) * 31;
        return result + (showMaskResistance ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("RemoteControlUiModel(deviceName=").append(deviceName)
                .append(", therapyDuration=").append(therapyDuration)
                .append(", isTherapyProgress=").append(isTherapyProgress)
                .append(", isFlexOn=").append(isFlexOn)
                .append(", isHeatedTube=").append(isHeatedTube)
                .append(", isNormalTube=").append(isNormalTube)
                .append(", showHumidifier=").append(showHumidifier)
                .append(", showRampPressure=").append(showRampPressure)
                .append(", showMaskResistance=").append(showMaskResistance)
                .append(')').toString();
    }
}
