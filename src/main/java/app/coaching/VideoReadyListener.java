/*
 * Cues the coaching video by its id at 0 seconds once the YouTube player is ready, so it loads
 * without starting. When the player reports PLAYING it sets the adapter's videoState to 1. Other
 * states leave videoState as it is.
 */
package app.coaching;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

// ====================================================================
// VIDEO READY LISTENER
// ====================================================================
public final class VideoReadyListener extends AbstractYouTubePlayerListener {
    public final String videoId;
    public final CoachingPagerAdapter owner;

    public VideoReadyListener(String videoId, CoachingPagerAdapter coachingPagerAdapter) {
        this.videoId = videoId;
        this.owner = coachingPagerAdapter;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // cueVideo loads the video without autoplay, so playback waits for the user.
        youTubePlayer.cueVideo(this.videoId, 0.0f);
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        if (state == PlayerConstants.PlayerState.PLAYING) {
            this.owner.videoState = 1;
        }
    }
}
