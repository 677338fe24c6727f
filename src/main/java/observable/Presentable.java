/*
 * Shown element that can be dismissed, queried for visibility and given a SurfaceContext listener.
 */
package observable;

import androidx.annotation.Nullable;

import services.SurfaceContext;

public interface Presentable {

    boolean isShowing();

    /** Dismiss attached view */
    void dismiss();

    void setListener(@Nullable SurfaceContext listener);

}
