package app.player;

/**
 * Playback rate
 */
public enum PlaybackRate {
    UNKNOWN,
    /**
     * Names give the speed factor, so RATE_0_25 means 0.25x.
     */
    RATE_0_25,
    RATE_0_5,

    /**
     * Current video is playing back at a regular speed, e.g. 1x.
     */
    RATE_1,
    RATE_1_5,
    RATE_2,
}
