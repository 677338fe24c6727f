package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.MaskFitDetailFragment;

/**
 * Injector for MaskFitDetailFragment: the application component fills its injected fields.
 */
public interface MaskFitDetailBinder {
    void injectMaskFitDetailFragment(MaskFitDetailFragment fragment);
}
