package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.MaskFitDetailFragment;

/**
 * Injector for MaskFitDetailFragment: the application component fills its injected fields.
 */
public interface MaskFitDetailFragmentInjector {
    void injectMaskFitDetailFragment(MaskFitDetailFragment fragment);
}
