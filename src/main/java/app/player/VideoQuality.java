/*
 * Named video quality levels, with UNKNOWN and DEFAULT alongside the sized ones.
 */
package app.player;

/**
 * Video quality
 */
public enum VideoQuality {
    UNKNOWN,
    SMALL,
    MEDIUM,
    LARGE,
    HD720,
    HD1080,
    HIGH_RES,
    DEFAULT,
}
