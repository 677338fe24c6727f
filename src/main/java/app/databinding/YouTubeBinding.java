/*
 * Abstract data binding that keeps references to an ImageView, a YouTubePlayerView and a title
 * Label from its inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class YouTubeBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageView coachingImage;

    public final YouTubePlayerView playerView;

    public final Label titleLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    public YouTubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coachingImage, Guideline startMargin, Guideline endMargin,
            YouTubePlayerView playerView, ScrollView progressCircular, Label progressCircular1,
            Label titleLabel) {
        // Of the seven views passed in, only coachingImage, playerView and titleLabel are kept;
        // both guidelines, the ScrollView and the Label progressCircular1 are accepted but not
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.coachingImage = (ImageView) coachingImage;
        this.playerView = (YouTubePlayerView) playerView;
        this.titleLabel = (Label) titleLabel;
    }

}
