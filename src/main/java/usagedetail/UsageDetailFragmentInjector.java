package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.UsageDetailFragment;

/**
 * Injector for UsageDetailFragment: the application component fills its injected fields.
 */
public interface UsageDetailFragmentInjector {
    void injectUsageDetailFragment(UsageDetailFragment usageDetailFragment);
}
