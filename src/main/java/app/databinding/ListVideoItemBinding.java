/*
 * Wraps the views of one video list card. inflate builds the layout and looks up its four required
 * children. It then either returns a binding that holds them or throws an exception naming the
 * first missing id. The root view is the card itself, so it fills both rootView and cardView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;
import androidx.viewbinding.ViewBindings;

public final class ListVideoItemBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final MaterialCardView cardView;

    public final Label videoDesc;

    public final ConstraintLayout videoLayout;

    public final ImageView videoThumbnail;

    public final Label videoTitle;

    public ListVideoItemBinding(MaterialCardView rootView, MaterialCardView
            cardView, Label videoDesc, ConstraintLayout videoLayout,
            ImageView videoThumbnail, Label videoTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.videoDesc = videoDesc;
        this.videoLayout = videoLayout;
        this.videoThumbnail = videoThumbnail;
        this.videoTitle = videoTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated against parent for its layout params but added only when
     * attachToParent is true; parent must then be non-null.
     */
    public static ListVideoItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.list_video_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Holds the id currently being looked up, so the failure message after the block names the
        // view that was missing.
        int id;
        missingId: {
            // Assumes the layout's root is a MaterialCardView; any other root throws
            // ClassCastException.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.video_desc;
            Label videoDesc = (Label) ViewBindings.findChildViewById(rootView, id);
            if (videoDesc == null) {
                // Breaking out skips the return and falls through to the exception below.
                break missingId;
            }

            id = R.id.video_layout;
            ConstraintLayout videoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.video_thumbnail;
            ImageView videoThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoThumbnail == null) {
                break missingId;
            }

            id = R.id.video_title;
            Label videoTitle = (Label) ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            return new ListVideoItemBinding(cardView, cardView, videoDesc,
                    videoLayout, videoThumbnail, videoTitle);
        }
        // getResourceName gives the full "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
