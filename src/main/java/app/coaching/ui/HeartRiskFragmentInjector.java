package app.coaching.ui;

import com.philips.dreammapper.coaching.view.HeartRiskFragment;

/**
 * Injector for HeartRiskFragment: the application component fills its injected fields.
 */
public interface HeartRiskFragmentInjector {
    void injectHeartRiskFragment(HeartRiskFragment fragment);
}
