package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.AHIDetailFragment;

/**
 * Single hook for binding data into an AHIDetailFragment.
 */
public interface AhiDetailBinder {
    void bindAhi(AHIDetailFragment fragment);
}
