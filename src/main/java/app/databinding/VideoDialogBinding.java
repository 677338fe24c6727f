/*
 * Data binding for the video detail dialog. The constructor maps the layout's views into an
 * 11-slot array, passes them to VideoDialogBindingBase and requests a first rebind. setVariable
 * stores a VideoDetailModel and sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings
 * clears the bits under the lock and, if either was set, pushes the model's texts and duration
 * into the three labels through TextBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import learn.video.VideoDetailModel;

public class VideoDialogBinding extends VideoDialogBindingBase {

    /**
     * Maps each listed view id to its slot in the bindings array. Slots 0 to 3 (root and three
     * labels) are not listed; they are the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray iViewIds = new SparseIntArray();
        viewIds = iViewIds;
        iViewIds.put(R.id.container_title_video_detail, 4);
        iViewIds.put(R.id.cv_video_detail, 5);
        iViewIds.put(R.id.video_layout, 6);
        iViewIds.put(R.id.iv_banner_video_detail_yt, 7);
        iViewIds.put(R.id.playerView, 8);
        iViewIds.put(R.id.close_button, 9);
        iViewIds.put(R.id.full_screen, 10);
    }

    public long dirtyFlags;

    public VideoDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 covers slots 0 to 10. With null for included layouts, slot 4's toolbar container is
        // bound through ToolbarBinding below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private VideoDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing toolbar container leaves toolbar null instead of calling ToolbarBinding.bind.
        super(bindingComponent, root, 0, (ImageView) bindings[9],
                bindings[4] != null ? ToolbarBinding.bind((View) bindings[4]) : null, (MaterialCardView) bindings[5],
                (ImageView) bindings[10], (YouTubePlayerView) bindings[7], (PlayerView) bindings[8],
                (Label) bindings[3], (Label) bindings[2], (Label) bindings[1], (FrameLayout) bindings[6],
                (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.descriptionLabel.setTag(null);
        this.contentLayout.setTag(null);
        this.setRootTag(root);

        // With no model set yet, this first pass binds empty texts and a duration of 0:00.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the view model's variable id. Any other id returns false, telling the caller it
        // was not taken.
        if (22 == variableId) {
            this.viewModel = (VideoDetailModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change made during this pass
            // sets a bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoDetailModel viewModel = this.viewModel;

        java.lang.String viewModelVideoDesc = null;
        int viewModelVideoDuration = 0;
        java.lang.String viewModelVideoTitle = null;

        // 0x3 covers both the model bit and the full-rebind bit. A null model keeps the defaults:
        // null texts, shown empty, and 0 seconds, shown as 0:00.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelVideoDesc = viewModel.videoDesc;
                viewModelVideoDuration = viewModel.videoDuration;
                viewModelVideoTitle = viewModel.videoTitle;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindings.bindText(this.titleLabel, viewModelVideoDesc);
            TextBindings.bindDuration(this.subtitleLabel, viewModelVideoDuration);
            TextBindings.bindText(this.descriptionLabel, viewModelVideoTitle);
        }
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (localFieldCount 0), so no field change
        // triggers a rebind.
        return false;
    }
}
