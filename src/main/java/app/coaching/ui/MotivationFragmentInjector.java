package app.coaching.ui;

import com.philips.dreammapper.coaching.view.MotivationFragment;

/**
 * Injector for MotivationFragment: the application component fills its injected fields.
 */
public interface MotivationFragmentInjector {
    void injectMotivationFragment(MotivationFragment fragment);
}
