package app.coaching2;

import app.player.PlayerControls;

import app.player.PlayerState;

import app.player.listener.PlayerListenerAdapter;

// ====================================================================
// VIDEO READY LISTENER
// ====================================================================
public final class VideoReadyListener extends PlayerListenerAdapter {
    public final String videoId;
    public final CoachingPagerAdapter owner;

    public VideoReadyListener(String str, CoachingPagerAdapter coachingPagerAdapter) {
        this.videoId = str;
        this.owner = coachingPagerAdapter;
    }

    @Override
    public void onReady(PlayerControls youTubePlayer) {
        // Cues the video from 0 seconds once the player is ready.
        youTubePlayer.cueVideo(this.videoId, 0.0f);
    }

    @Override
    public void onStateChange(PlayerControls youTubePlayer, PlayerState state) {
        // Only PLAYING updates the state; other player states leave videoState unchanged.
        if (state == PlayerState.PLAYING) {
            this.owner.videoState = 1;
        }
    }
}
