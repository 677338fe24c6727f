/*
 * Abstract data binding base for a video card. It exposes an included toolbar binding, the card
 * view, an embedded player view and three labels, all final and set once by the constructor. It
 * also holds a nullable VideoDetailModel that stays null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import learn.video.VideoDetailModel;

public abstract class VideoCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final MaterialCardView videoCard;

    @NonNull
    public final YouTubePlayerView youtubePlayer;

    @NonNull
    public final Label titleLabel;

    @NonNull
    public final Label subtitleLabel;

    @NonNull
    public final Label footerLabel;

    /**
     * Public and mutable with no setter declared here, so it is assigned directly.
     */
    @Nullable
    public VideoDetailModel viewModel;

    public VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding toolbarBinding, MaterialCardView videoCard, YouTubePlayerView youtubePlayer, Label titleLabel, Label subtitleLabel, Label footerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.videoCard = videoCard;
        this.youtubePlayer = youtubePlayer;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.footerLabel = footerLabel;
    }
}
