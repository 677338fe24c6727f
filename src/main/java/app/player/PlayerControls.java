/*
 * Contract for a player: add or remove listeners, load or cue a video at a start offset in
 * seconds, and release it.
 */
package app.player;

import app.player.listener.PlayerListener;

public interface PlayerControls {
    boolean addListener(PlayerListener player);
    boolean removeListener(PlayerListener player);
    void loadVideo(String videoId, float startSeconds);
    void cueVideo(String videoId, float startSeconds);
    void release();
}
