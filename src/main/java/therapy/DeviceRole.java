/*
 * Two roles a device can hold: primary or secondary.
 */
package therapy;

public enum DeviceRole {
    PRIMARY,
    SECONDARY
}
