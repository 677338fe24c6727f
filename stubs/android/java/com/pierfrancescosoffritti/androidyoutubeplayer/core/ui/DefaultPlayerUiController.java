package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * A stand-in for the YouTube player library's default controls (its custom-ui artifact is not
 * served): a plain play/pause button over the player view, which drives the served player.
 */
public class DefaultPlayerUiController {
    private final FrameLayout rootView;
    private boolean playing;

    public DefaultPlayerUiController(YouTubePlayerView playerView, YouTubePlayer youTubePlayer) {
        rootView = new FrameLayout(playerView.getContext());
        Button playPause = new Button(playerView.getContext());
        playPause.setText("Play");
        playPause.setOnClickListener(v -> {
            if (playing) {
                youTubePlayer.pause();
                playPause.setText("Play");
            } else {
                youTubePlayer.play();
                playPause.setText("Pause");
            }
            playing = !playing;
        });
        rootView.addView(playPause, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public View getRootView() {
        return rootView;
    }
}
