package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.MaskFitDetailFragment;

/**
 * Single hook for binding data into a MaskFitDetailFragment.
 */
public interface MaskFitDetailBinder {
    void bindMaskFit(MaskFitDetailFragment fragment);
}
