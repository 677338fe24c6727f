/*
 * Abstract base of the video detail dialog's data binding. Its constructor receives the views a
 * subclass such as VideoDialogBinding has mapped and keeps them as public final fields. The
 * subclass's setVariable fills viewModel, and inflate builds the concrete binding from the layout
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import learn.video.VideoDetailModel;

public abstract class VideoDialogBindingBase extends ViewDataBinding {

    public static final int LAYOUT_ID = 0;

    /**
     * Not final, because the subclass's setVariable replaces it and executeBindings reads it. It
     * stays null until a model is set.
     */
    public VideoDetailModel viewModel;

    public final ImageView thumbnail;

    /**
     * Null when the layout has no toolbar container view.
     */
    public final ToolbarBinding toolbar;

    public final MaterialCardView card;

    public final YouTubePlayerView youtubePlayer;

    public final PlayerView playerView;

    public final Label titleLabel;

    public final Label subtitleLabel;

    public final Label descriptionLabel;

    public final ConstraintLayout contentLayout;

    public VideoDialogBindingBase(final Object component, final View root, final int localFieldCount, final ImageView thumbnail, final ToolbarBinding toolbar, final MaterialCardView card, final ImageView ivPlay, final YouTubePlayerView youTubePlayerView, final PlayerView playerView, final Label titleLabel, final Label subtitleLabel, final Label descriptionLabel, final FrameLayout youtubePlayerContainer, final ConstraintLayout contentLayout) {
        // localFieldCount is the number of observable fields the binding watches;
        // VideoDialogBinding passes 0.
        super(component, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.toolbar = toolbar;
        this.card = card;
        this.youtubePlayer = youTubePlayerView;
        this.playerView = playerView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.descriptionLabel = descriptionLabel;
        this.contentLayout = contentLayout;
    }

    /** Inflates fragment_dialog_video_detail (the land variant gives VideoPlayerBinding, the other VideoDialogBinding). */
    public static VideoDialogBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is built with the default DataBindingComponent. The cast throws
        // ClassCastException if the inflated layout yields a binding that is not a
        // VideoDialogBindingBase.
        return (VideoDialogBindingBase) ViewDataBinding.inflateInternal(inflater, com.philips.sleepmapper.root.R.layout.fragment_dialog_video_detail, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
