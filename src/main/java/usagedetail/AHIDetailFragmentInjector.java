package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.AHIDetailFragment;

/**
 * Injector for AHIDetailFragment: the application component fills its injected fields.
 */
public interface AHIDetailFragmentInjector {
    void injectAHIDetailFragment(AHIDetailFragment fragment);
}
