/*
 * Binds the video detail screen. The constructor maps eight slots (the root at 0 and seven views
 * by id, with the scroll view at 1 and the player view at 7), hands them to the base class and
 * schedules one pass. With no variables or observables, every pass only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.philips.sleepmapper.root.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YouTubeBindingImpl extends YouTubeBinding  {

    /**
     * Slot numbers are the array positions the private constructor casts; for example,
     * iv_coaching_banner_video_detail goes to slot 7 and is passed on as the player view.
     */
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.scrollVwPwd, 1);
        indexByViewId.put(R.id.cross_icon_video, 2);
        indexByViewId.put(R.id.guideline_left_margin_video, 3);
        indexByViewId.put(R.id.guideline_right_margin_video, 4);
        indexByViewId.put(R.id.watch_video_label, 5);
        indexByViewId.put(R.id.watch_video_subtitle, 6);
        indexByViewId.put(R.id.iv_coaching_banner_video_detail, 7);
    }

    /**
     * Every bit is set until the constructor's invalidateAll writes 0x1.
     */
    public long dirtyFlags = -1;

    public YouTubeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, indexByViewId));
    }
    private YouTubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves zero observable slots, so nothing here is registered for change reports.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (YouTubePlayerView) bindings[7]
            , (android.widget.ScrollView) bindings[1]
            , (com.philips.platform.uid.view.widget.Label) bindings[5]
            , (com.philips.platform.uid.view.widget.Label) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be fetched from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass has nothing to update and only clears the flag, which makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier value with the single full-pass
                // bit.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every call means no change report leads to a rebind.
        return false;
    }

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
