/*
 * Concrete data binding for a video player dialog. The static viewIds table sends five layout ids
 * to slots 1 to 5 of the array mapBindings fills, with slot 0 being the root ConstraintLayout, and
 * the constructor passes those views to the base class with null for the other parameters. The
 * layout binds nothing from its model: setVariable only keeps a VideoDetailModel, and
 * executeBindings just clears the dirty flags.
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
import com.philips.sleepmapper.root.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import learn.video.VideoDetailModel;

public class VideoPlayerBinding extends VideoDialogBindingBase {

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray iViewIds = new SparseIntArray();
        viewIds = iViewIds;
        iViewIds.put(R.id.cv_video_detail, 1);
        iViewIds.put(R.id.video_layout, 2);
        iViewIds.put(R.id.iv_banner_video_detail_yt, 3);
        iViewIds.put(R.id.playerView, 4);
        iViewIds.put(R.id.close_button, 5);
    }

    public long dirtyFlags;

    public VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], null, (MaterialCardView) bindings[1], null,
                (YouTubePlayerView) bindings[3], (PlayerView) bindings[4], null, null, null,
                (FrameLayout) bindings[2], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.setRootTag(root);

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
            // 0x2 is the full-refresh bit; executeBindings has no work besides clearing it.
            dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 22 is the only variable accepted. The model is stored without setting a dirty bit or
        // requesting a rebind, and executeBindings never reads it, so no view is updated from it
        // here.
        if (22 == variableId) {
            this.viewModel = (VideoDetailModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }
}
