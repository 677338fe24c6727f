package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.UsageDetailFragment;

/**
 * Called with the usage detail fragment once it is ready.
 */
public interface UsageDetailListener {
    void onUsageDetailReady(UsageDetailFragment usageDetailFragment);
}
