package app.player;

/**
 * Enumeration of known error codes of the player
 */
public enum PlayerError {
    /**
     * UNKNOWN is declared first, so it takes ordinal zero.
     */
    UNKNOWN,
    INVALID_PARAMETER_IN_REQUEST,
    HTML_5_PLAYER,
    VIDEO_NOT_FOUND,
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER,
}
