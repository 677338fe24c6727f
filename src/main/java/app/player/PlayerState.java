package app.player;

/**
 * Enumeration of various states of the player
 */
public enum PlayerState {
    /**
     * Reordering these constants changes every ordinal after the moved one.
     */
    UNKNOWN,
    UNSTARTED,
    ENDED,
    PLAYING,
    PAUSED,
    BUFFERING,
    VIDEO_CUED,
}
